/*
 * Adjusts a bitmap's contrast and brightness in place by drawing the bitmap onto itself through a
 * colour-matrix filter.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

internal object ContrastBrightnessFilter {
    // Scales RGB by contrast and offsets by brightness, drawing the result back onto the same bitmap.
    fun applyContrastBrightness(contrast: Float, brightness: Float, bitmap: Bitmap) {
        // Each RGB channel becomes value*contrast + brightness on the 0..255 scale, then clamped:
        // contrast 1.5 with brightness -20 turns 100 into 130, while alpha is passed through.
        val colorTransform = floatArrayOf(
            contrast, 0f, 0f, 0f, brightness,
            0f, contrast, 0f, 0f, brightness,
            0f, 0f, contrast, 0f, brightness,
            0f, 0f, 0f, 1f, 0f
        )
        val colorMatrix = ColorMatrix(colorTransform)

        // Canvas(bitmap) throws if the bitmap is immutable, so callers must pass a mutable one.
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val filter: ColorFilter = ColorMatrixColorFilter(colorMatrix)
        paint.colorFilter = filter
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
    }
}
