package app.com.brd.ui.components.datepicker

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line of [progressColor] under the item in the middle of the picker's list (the one the snap helper
 * selects): [constantHeight] px high when given, else [lineHeight] px; a height of 0 draws none.
 */
fun RecyclerView.setLinesHeight(progressColor: Int, lineHeight: Int = 0, constantHeight: Int = lineHeight) {
    val paint = Paint().apply { color = progressColor }
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            if (constantHeight <= 0) return
            val centre = parent.width / 2f
            val item = (0 until parent.childCount).map { parent.getChildAt(it) }
                .minByOrNull { Math.abs((it.left + it.right) / 2f - centre) } ?: return
            canvas.drawRect(item.left.toFloat(), (item.bottom - constantHeight).toFloat(), item.right.toFloat(), item.bottom.toFloat(), paint)
        }
    })
}
