/*
 * Draws a horizontal row of filled dots along the top edge of the view, with the last dot painted
 * transparent. Construction reads color, gap and orientation from XML attributes and copies the
 * color into the shared paint. onSizeChanged works out the spacing from the width, and onDraw
 * places the dots using that spacing. setOrientation appends a line to the path from the current
 * size, and setColor swaps the dot color; both trigger a redraw.
 */
package app.com.brd.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.withStyledAttributes
import app.com.brd.R

class RoundedDashViewForTransactionDetails @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    companion object {
        private const val HORIZONTAL = 0
        private const val VERTICAL = 1
    }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path: Path = Path()

    private var orientation: Int = HORIZONTAL
    private var color = ContextCompat.getColor(context, R.color.concrete)
    private var totalNodes = 0

    private var gap = resources.getDimension(R.dimen._6sdp)
    private var circlesCount = 15
    /**
     * Holds 90 only until the first onSizeChanged replaces it from the measured width.
     */
    private var space = 90f
    private var radius = resources.getDimensionPixelSize(R.dimen._2sdp)

    init {
        context.withStyledAttributes(attrs, R.styleable.RoundedDashView) {
            // Attributes are read by raw index into the RoundedDashView styleable, and the current
            // field values act as defaults when an attribute is absent.
            orientation = getInt(3, HORIZONTAL)
            color = getColor(0, color)
            gap = getDimension(1, gap)
        }

        initialize()
    }

    private fun initialize() {
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = color
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Integer division runs first, so w=300, 15 dots and radius 4 give 300/15 - 4 = 16. If the
        // width per dot is below the radius, space goes negative.
        space = (w / circlesCount - radius).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // This value is reused as the y of every center, so the dots sit touching the top edge.
        var startPoint = radius.toFloat()
        var centerPoint: Float = startPoint + space

        // The color is set on each pass, so the paint left transparent by the last dot is reset on
        // the next draw.
        repeat(circlesCount) { index ->
            if (index == circlesCount - 1) {
                // The last circle is painted using the transparent color
                paint.color = ContextCompat.getColor(context, R.color.transparent)
            } else {
                // All other circles are painted using the configured color
                paint.color = color
            }

            canvas.drawCircle(centerPoint, startPoint, radius.toFloat(), paint)
            // The step is radius + space, so w=300 and radius 4 give centers 20, 40, … 300,
            // putting the last, transparent dot on the right edge.
            centerPoint += radius + space
        }
    }

    private fun applyOrientation() {
        if (orientation == VERTICAL) {
            // draw line from the top to the bottom in the center of the view
            path.moveTo(width / 2f, 0f)
            // The control point lies on the line, so the curve is a straight segment through the
            // center. width and height are 0 before layout.
            path.quadTo(width / 2f, height / 2f, width / 2f, height.toFloat())
        } else if (orientation == HORIZONTAL) {
            // draw line from the start to the end in the center of the view
            path.moveTo(0f, height / 2f)
            path.quadTo(width / 2f, height / 2f, width.toFloat(), height / 2f)
        }
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
        applyOrientation()
        invalidate()
    }

    fun setColor(color: Int) {
        this.color = color
        // onDraw reassigns the paint color on every pass, so the color field is what lasts.
        paint.color = color
        invalidate()
    }

    fun getColor(): Int = color
}
