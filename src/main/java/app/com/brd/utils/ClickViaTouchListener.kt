/*
 * Wraps an OnClickListener so that a touch ending within 200 pixels of its start on each axis
 * counts as a click. ACTION_DOWN records the start point and ACTION_UP compares against it. Every
 * event also asks the parent not to intercept. The listener returns false so the view's own touch
 * handling still runs.
 */
package app.com.brd.utils

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class ClickViaTouchListener(val clickListener: View.OnClickListener) : View.OnTouchListener {
    private var startX: Float = 0f
    private var startY: Float = 0f
    private val CLICK_ACTION_THRESHOLD = 200

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }

            MotionEvent.ACTION_UP -> {
                val endX = event.x
                val endY = event.y
                if (isAClick(startX, endX, startY, endY)) {
                    clickListener.onClick(view)
                }
            }
        }
        view!!.parent.requestDisallowInterceptTouchEvent(true)

        return false
    }

    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = abs(startX - endX)
        val differenceY = abs(startY - endY)
        // The comparison is inclusive, so a movement of exactly 200 on an axis still counts as a
        // click.
        return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD)
    }
}
