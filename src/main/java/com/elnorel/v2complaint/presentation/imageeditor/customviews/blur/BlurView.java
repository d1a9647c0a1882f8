/*
 * Each draw renders the root into a bitmap at a quarter of this view's width and height, offset to
 * the area behind this view. It box-blurs that bitmap and stretches it over the view before the
 * children draw. A flag stops re-entry while the root draws.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A container that shows a blurred copy of what the given root draws behind it, under its own
 * children.
 */
public class BlurView extends FrameLayout {

    /**
     * A 400 by 200 view captures a 100 by 50 bitmap; the radius is divided too, so 16 becomes 4.
     */
    private static final int SCALE = 4;
    private ViewGroup root;
    private int blurRadius = 16;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setupBlurView(ViewGroup root) {
        this.root = root;
        invalidate();
    }

    public void setBlurRadius(int radius) {
        blurRadius = radius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // When this view lies inside root, root.draw reaches here again; returning stops the
        // recursion and keeps this view out of its own capture.
        if (capturing) return;
        if (root != null && getWidth() > 0 && getHeight() > 0) {
            Bitmap behind = Bitmap.createBitmap(Math.max(1, getWidth() / SCALE), Math.max(1, getHeight() / SCALE),
                    Bitmap.Config.ARGB_8888);
            int[] rootAt = new int[2];
            int[] selfAt = new int[2];
            root.getLocationInWindow(rootAt);
            getLocationInWindow(selfAt);
            Canvas c = new Canvas(behind);
            // Scaling first puts the translation in full-size units: with root at y 0 and this
            // view at y 300, root row 300 maps to bitmap row 0.
            c.scale(1f / SCALE, 1f / SCALE);
            c.translate(rootAt[0] - selfAt[0], rootAt[1] - selfAt[1]);
            capturing = true;
            try {
                root.draw(c);
            } finally {
                capturing = false;
            }
            boxBlur(behind, Math.max(1, blurRadius / SCALE));
            canvas.drawBitmap(behind, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            behind.recycle();
        }
        super.draw(canvas);
    }

    /** Two passes of a horizontal and a vertical running mean. */
    private static void boxBlur(Bitmap bitmap, int r) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            blurLine(px, w, h, 1, w, r);
            blurLine(px, h, w, w, 1, r);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /**
     * step is the index gap between neighbours on a line and lineStep the gap between line starts,
     * so (1, w) walks rows and (w, 1) walks columns.
     */
    private static void blurLine(int[] px, int len, int lines, int step, int lineStep, int r) {
        int[] out = new int[len];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the line ends and n counts the samples actually summed:
                // with r 1 an end pixel averages 2 pixels, an inner one 3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int p = px[base + k * step];
                    // The unsigned shift keeps an alpha of 255 from being read as negative.
                    a += p >>> 24; rr += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                }
                out[i] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n);
            }
            for (int i = 0; i < len; i++) px[base + i * step] = out[i];
        }
    }
}
