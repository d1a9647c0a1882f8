/*
 * Draws 14 filled dots in a row along the top edge, and the final dot is transparent. The dots are
 * larger than in the transaction-details variant. Attribute reading, spacing from the width in
 * onSizeChanged, and drawing in onDraw follow the same sequence. setOrientation only adds a center
 * line to the path, and setColor changes the dot color; both request a redraw.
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

class RoundedDashViewForVoucher @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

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

    private var circlesCount = 14

    private var space = 90f
    private var radius = resources.getDimensionPixelSize(R.dimen._4sdp)

    init {
        // Indices 3, 0 and 1 of the RoundedDashView styleable fill orientation, color and gap,
        // keeping current values when an attribute is missing.
        context.withStyledAttributes(attrs, R.styleable.RoundedDashView) {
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

        // Integer division first: w=280 and radius 8 give 280/14 - 8 = 12.
        space = (w / circlesCount - radius).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Used as the y of each center, which keeps the dots flush with the top edge.
        var startPoint = radius + 0f
        var centerPoint: Float = startPoint + space

        repeat(circlesCount) { index ->
            if (index == circlesCount - 1) {
                paint.color = ContextCompat.getColor(context, R.color.transparent)
            } else {

                paint.color = color
            }
            canvas.drawCircle(centerPoint, startPoint, radius.toFloat(), paint)
            // With w=280 and radius 8, centers fall at 20, 40, … 280.
            centerPoint += radius + space
        }
    }

    private fun applyOrientation() {
        when (orientation) {
            VERTICAL -> {
                path.moveTo(width / 2f, 0f)
                // The control point is on the line, so this is a straight vertical center line
                // built from the current size.
                path.quadTo(width / 2f, height / 2f, width / 2f, height.toFloat())
            }

            HORIZONTAL -> {
                path.moveTo(0f, height / 2f)
                path.quadTo(width / 2f, height / 2f, width.toFloat(), height / 2f)
            }
        }
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
        applyOrientation()
        invalidate()
    }

    fun setColor(color: Int) {
        this.color = color
        paint.color = color
        invalidate()
    }

    fun getColor(): Int = color
}
