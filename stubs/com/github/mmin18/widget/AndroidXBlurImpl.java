// Stand-in for realtimeblurview's AndroidXBlurImpl (library not served by a registry): it blurs through androidx.renderscript, which is not
// in this build, so preparing it fails and BlurUtils falls back to another implementation.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;

class AndroidXBlurImpl implements BlurImpl {
    @Override
    public boolean prepare(Context context, Bitmap buffer, float radius) {
        throw new UnsupportedOperationException("androidx.renderscript is not part of this build");
    }

    @Override
    public void release() {
    }

    @Override
    public void blur(Bitmap input, Bitmap output) {
        throw new UnsupportedOperationException("androidx.renderscript is not part of this build");
    }
}
