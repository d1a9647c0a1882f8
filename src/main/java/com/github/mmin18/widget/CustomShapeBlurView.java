/*
 * Draws the blurred background into the view's bounds inset by mPadding on every side, then fills
 * the same rectangle with the overlay color on top.
 */
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

/**
 * An extension of RealtimeBlurView that draws the blurred background image into its padded bounds
 *
 * @see RealtimeBlurView for more information
 */
public class CustomShapeBlurView extends RealtimeBlurView {

    /**
     * Reused across draws and reset before each pass, so no shader state leaks between passes.
     */
    Paint mPaint = new Paint();
    RectF mRectF = new RectF();

    public CustomShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        if (blurredBitmap == null) {
            return;
        }
        // Example: a 200x100 view with mPadding 10 gives the rect (10,10)-(190,90).
        mRectF.left = mPadding;
        mRectF.top = mPadding;
        mRectF.right = getWidth() - mPadding;
        mRectF.bottom = getHeight() - mPadding;

        mPaint.reset();
        mPaint.setAntiAlias(true);
        Shader shader = new BitmapShader(blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Stretches the bitmap to the rect's size; for example, a 45x20 bitmap and a 180x80 rect
        // give a scale of 4 on both axes, and CLAMP repeats the edge pixels.
        matrix.postScale(mRectF.width() / blurredBitmap.getWidth(), mRectF.height() / blurredBitmap.getHeight());
        shader.setLocalMatrix(matrix);
        mPaint.setShader(shader);
        canvas.drawRect(mRectF, mPaint);

        // Clearing the bitmap shader makes the second rectangle a flat overlay color.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(overlayColor);
        canvas.drawRect(mRectF, mPaint);

    }

}
