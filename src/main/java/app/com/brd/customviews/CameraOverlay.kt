/*
 * Draws a camera-scanner overlay. A translucent black mask covers the whole view except a central
 * rectangular window, and an optional caption is written vertically near the right edge. The
 * caption comes from the first CameraOverlay attribute and can be replaced later through text.
 * Every size is recomputed from the measured width and height on each draw.
 */
package app.com.brd.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import app.com.brd.R
import app.com.brd.utils.Utils
import app.com.brd.utils.extensions.dpToPx

class CameraOverlay : View {

    private val paint = Paint()
    private val linePaint = Paint()
    private val path: Path
    var text: String? = null
    private val textPaint = TextPaint()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paint.color = ContextCompat.getColor(context, R.color.black_60)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.CameraOverlay,
            0, 0).apply {

            try {
                // This may be null, in which case onDraw draws no caption.
                text = getString(0)
            } finally {
                recycle()
            }
        }

        textPaint.apply {
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
            textSize = context.dpToPx(14).toFloat()
        }

        linePaint.run {
            style = Paint.Style.STROKE
            strokeWidth = 5f
            strokeJoin = Paint.Join.ROUND
            color = Color.GREEN
        }




        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()
        val hh = h / 2

        // This is the caption's anchor, 40 pixels in from the right edge.
        val vRight = w - 40

        // The window's edges are given to Utils.findPercentage as 8 and 92 of the width and 9 and
        // 89 of the height.
        val vScannerMarginLeft = Utils.findPercentage(8f, w)
        val vScannerMarginTop = Utils.findPercentage(9f, h)
        val vScannerMarginRight = Utils.findPercentage(92f, w)
        val vScannerMarginBottom = Utils.findPercentage(89f, h)

        // On API 26 and later, clipOutRect excludes the window. Older versions use clipRect with
        // DIFFERENCE instead, and that branch passes 10 and 86 for the top and bottom, so the
        // window there is shorter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutRect(
                vScannerMarginLeft, vScannerMarginTop, vScannerMarginRight,
                vScannerMarginBottom
            )
        } else {
            canvas.clipRect(
                vScannerMarginLeft, Utils.findPercentage(10f, h),
                Utils.findPercentage(92f, w), Utils.findPercentage(86f, h),
                Region.Op.DIFFERENCE
            )
        }
        // Thanks to the clip, this full-size fill paints only the area outside the window.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        // draw the caption rotated along the right edge
        canvas.save()
        // Rotating 90 degrees about (vRight, hh) makes the centred text run downward, centred at
        // half the view's height.
        canvas.rotate(90f, vRight, hh)
        text?.let {
            canvas.drawText(it, vRight, hh, textPaint)
        }
        canvas.restore()
    }
}
