package app.com.brd.ui.account.accountlimits.customprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.com.brd.R

/**
 * The bar of a limits row (AccountLimitListItemBinding): [progress] out of [max], drawn as a rounded bar over a
 * rounded track. Written from its binding and the adapter that sets both values.
 */
class RoundCornerProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var max: Float = 100f
        set(value) { field = value; invalidate() }

    var progress: Float = 0f
        set(value) { field = value; invalidate() }

    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.mischka) }
    private val bar = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.green) }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, track)
        val share = if (max > 0f) (progress / max).coerceIn(0f, 1f) else 0f
        rect.right = width * share
        canvas.drawRoundRect(rect, radius, radius, bar)
    }
}
