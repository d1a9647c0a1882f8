package com.veldarex.shared.utils

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.atan2

/**
 * Turns a fling into one of four directions and hands it to [onSwipe].
 */
open class OnSwipeListener : GestureDetector.SimpleOnGestureListener() {

    enum class Direction {
        UP, DOWN, LEFT, RIGHT;

        companion object {
            /**
             * Angle in degrees, 0 pointing right and counting anticlockwise.
             */
            fun fromAngle(angle: Double): Direction = when {
                angle >= 45 && angle < 135 -> UP
                angle >= 135 && angle < 225 -> LEFT
                angle >= 225 && angle < 315 -> DOWN
                else -> RIGHT
            }
        }
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) return false
        return onSwipe(Direction.fromAngle(getAngle(e1.x, e1.y, e2.x, e2.y)))
    }

    open fun onSwipe(direction: Direction?): Boolean = false

    // Screen y grows downwards, so it is flipped to get the usual anticlockwise angle.
    private fun getAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        val rad = atan2((y1 - y2).toDouble(), (x2 - x1).toDouble()) + Math.PI
        return (rad * 180 / Math.PI + 180) % 360
    }
}
