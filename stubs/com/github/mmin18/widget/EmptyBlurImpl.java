// Stand-in for realtimeblurview's EmptyBlurImpl (library not served by a registry): used when no blur works; blurs nothing.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;

class EmptyBlurImpl implements BlurImpl {
    @Override
    public boolean prepare(Context context, Bitmap buffer, float radius) {
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public void blur(Bitmap input, Bitmap output) {
    }
}
