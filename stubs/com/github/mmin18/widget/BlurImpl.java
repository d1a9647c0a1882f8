// Stand-in for realtimeblurview's BlurImpl (the library is not served by a registry; BlurUtils and CustomShapeBlurView are the project's copies).
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;

interface BlurImpl {
    boolean prepare(Context context, Bitmap buffer, float radius);

    void release();

    void blur(Bitmap input, Bitmap output);
}
