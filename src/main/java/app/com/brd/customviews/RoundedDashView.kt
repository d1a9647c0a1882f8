/*
 * Draws a fixed row of 17 filled circles along the top edge, leaving the last one transparent. The
 * spacing is recomputed from the width in onSizeChanged, and the colour, orientation and dash gap
 * come from XML attributes. setOrientation builds a straight path along the chosen axis, and
 * setColor repaints with a new colour.
 */
package app.com.brd.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import app.com.brd.R

class RoundedDashView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : View(context, attrs) {

    /*region Members*/
    private var HORIZONTAL = 0 //direction type
    /**
     * orientation holds 0 for horizontal or 1 for vertical, matching the attribute's integer
     * value.
     */
    private val VERTICAL = 1  //direction type
    private var gap = 0f
    private var orientation = HORIZONTAL
    private var color = 0
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val circlesCount = 17

    private var radius = 0

    /**
     * Gap between circles, recomputed in onSizeChanged; 90 applies only until the first size
     * change.
     */
    private var space = 90f
    private var totalNodes = 0
    /*endregion*/

    init {
        gap = resources.getDimension(R.dimen._6sdp)
        orientation = HORIZONTAL
        // These defaults are used when the XML omits the matching attribute.
        color = ContextCompat.getColor(context, R.color.concrete)
        radius = resources.getDimensionPixelSize(R.dimen._4sdp)

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundedDashView, 0, 0)
        orientation = typedArray.getInt(R.styleable.RoundedDashView_orientation, HORIZONTAL)
        color = typedArray.getColor(R.styleable.RoundedDashView_android_color, color)
        gap = typedArray.getDimension(R.styleable.RoundedDashView_android_dashGap, gap)
        typedArray.recycle()
        // Must run after the attributes are read, because it copies the final colour into paint.
        initialize()
    }

    private fun initialize() {
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = color
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)

        // Uses integer division: with w = 340 and radius 8, 340 / 17 = 20, so space is 12.
        space = ((w / circlesCount) - radius).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centres start at 20 and step by 20 with the numbers above: 20, 40, …, 340. The y
        // coordinate is radius, so the circles touch the top edge and need a height of at least
        // twice the radius.
        var startX = (radius + space)
        for (aLoop in 1..circlesCount) {
            if(aLoop==circlesCount){
                // The colour is reset on every pass, so only the seventeenth circle is transparent
                // and the rest use color.
                paint.color = ContextCompat.getColor(context,R.color.transparent)
            }
            else{
                paint.color = color
            }
            canvas.drawCircle(startX, radius.toFloat(), radius.toFloat(), paint)
            startX += radius + space
        }
    }

    /**
     * The control point lies on the line, so each quadTo draws a straight segment: down the centre
     * when vertical, across the middle when horizontal. It reads the current width and height, so
     * it only makes sense after layout.
     */
    private fun applyOrientation() {
        if (orientation == VERTICAL) {
            path.moveTo(width / 2.0f, 0f)
            path.quadTo(width / 2.0f, height / 2.0f, width / 2.0f, height.toFloat())
        } else if (orientation == HORIZONTAL) {
            path.moveTo(0f, height / 2.0f)
            path.quadTo(width / 2.0f, height / 2.0f, width.toFloat(), height / 2.0f)
        }
    }

    /**
     * Values other than 0 or 1 add no segment to the path.
     */
    fun setOrientation(anOrientation: Int) {
        orientation = anOrientation
        applyOrientation()
        invalidate()
    }

    /**
     * aColor is an ARGB value, not a resource id, because it goes straight into paint.color.
     */
    fun setColor(aColor: Int) {
        color = aColor
        paint.color = color
        invalidate()
    }

    fun getColor(): Int {
        return color
    }

}
