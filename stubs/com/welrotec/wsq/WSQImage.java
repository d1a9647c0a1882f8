// Stand-in for the decoded image returned by the vendor WSQ decoder (native vendor library; not part of this build).
package com.welrotec.wsq;

import android.graphics.Bitmap;

public class WSQImage {
    private final Bitmap bitmap;

    public WSQImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
