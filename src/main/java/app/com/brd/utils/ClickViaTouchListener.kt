package app.com.brd.utils

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class ClickViaTouchListener(val clickListener: View.OnClickListener) : View.OnTouchListener {
    private var startX: Float = 0f
    private var startY: Float = 0f
    private val CLICK_ACTION_THRESHOLD = 200

    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        when (p1!!.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = p1.x
                startY = p1.y
            }

            MotionEvent.ACTION_UP -> {
                val endX = p1.x
                val endY = p1.y
                if (isAClick(startX, endX, startY, endY)) {
                    clickListener.onClick(p0)
                }
            }
        }
        p0!!.parent.requestDisallowInterceptTouchEvent(true)

        return false
    }

    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = abs(startX - endX)
        val differenceY = abs(startY - endY)
        return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD)
    }
}
