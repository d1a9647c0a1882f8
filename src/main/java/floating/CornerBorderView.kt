/*
 * A view that draws only a rounded-rectangle outline, using a Blue_100 stroke whose width comes
 * from the _3sdp dimension. Its corner radius and colour can be changed, and each change redraws
 * the view.
 */
package floating

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elnorel.bugreport.R
import com.elnorel.shared.extensions.fiHalf

class CornerBorderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val borderWidth: Float = context.resources.getDimension(R.dimen._3sdp)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.Blue_100)
        strokeWidth = borderWidth
    }

    /**
     * Used as both the x and the y radius of every corner, in pixels.
     */
    var corner = 88f
        set(value) {
            // invalidate only schedules a redraw, so the new value stored on the next line is the
            // one onDraw uses.
            invalidate()
            field = value
        }

    var color = ContextCompat.getColor(context, R.color.Blue_100)
        set(value) {
            // The paint holds the colour actually drawn, so it has to be updated along with the
            // field.
            paint.color = value
            invalidate()
            field = value
        }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Inset by half the stroke so the border is fully visible
        borderWidth.fiHalf().let {
            // For example, a stroke 6 px wide gives an inset of 3, so on a 100×50 view the
            // rectangle runs from (3,3) to (97,47) and the stroke's outer edge meets the view
            // bounds.
            canvas.drawRoundRect(
                it, it, width.toFloat() - it, height.toFloat() - it,
                corner,
                corner,
                paint,
            )
        }

    }
}
