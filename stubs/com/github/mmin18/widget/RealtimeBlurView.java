// Stand-in for realtimeblurview's RealtimeBlurView (library not served by a registry): draws a blurred copy of what the
// window shows behind the view, inset by the blur padding, then the overlay colour; CustomShapeBlurView extends it.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    protected int mPadding;
    private float mBlurRadius = 10f;
    private float mDownsampleFactor = 4f;
    private int mOverlayColor = 0x00000000;
    private boolean mIsRendering;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * The library reads the radius, downsample factor and overlay colour from XML attributes. This
     * stub reads none, so its defaults, including no overlay colour, hold until the setters run.
     */
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurRadius(float radius) {
        mBlurRadius = radius;
        invalidate();
    }

    public void setBlurPadding(int padding) {
        mPadding = padding;
        invalidate();
    }

    /**
     * The library throws for a factor of 0 or less, while here anything below 1 becomes 1.
     */
    public void setDownsampleFactor(float factor) {
        mDownsampleFactor = Math.max(1f, factor);
        invalidate();
    }

    public void setOverlayColor(int color) {
        mOverlayColor = color;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mIsRendering) return;
        View root = getRootView();
        if (root != null && root != this && getWidth() > 0 && getHeight() > 0) {
            int w = Math.max(1, (int) (getWidth() / mDownsampleFactor));
            int h = Math.max(1, (int) (getHeight() / mDownsampleFactor));
            Bitmap behind = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            int[] rootAt = new int[2];
            int[] selfAt = new int[2];
            root.getLocationInWindow(rootAt);
            getLocationInWindow(selfAt);
            Canvas c = new Canvas(behind);
            c.scale(1f / mDownsampleFactor, 1f / mDownsampleFactor);
            c.translate(rootAt[0] - selfAt[0], rootAt[1] - selfAt[1]);
            mIsRendering = true;
            try {
                root.draw(c);
            } finally {
                mIsRendering = false;
            }
            Bitmap blurred = behind;
            try {
                blurred = BlurUtils.blurBitmap(getContext(), behind, Math.min(25f, Math.max(0.1f, mBlurRadius / mDownsampleFactor)));
            } catch (RuntimeException e) {
                // no RenderScript on this device: the unblurred copy is drawn
            }
            drawBlurredBitmap(canvas, blurred, mOverlayColor);
        }
        super.draw(canvas);
    }

    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        if (blurredBitmap == null) return;
        Rect dst = new Rect(mPadding, mPadding, getWidth() - mPadding, getHeight() - mPadding);
        canvas.drawBitmap(blurredBitmap, null, dst, mPaint);
        canvas.drawColor(overlayColor);
    }
}
