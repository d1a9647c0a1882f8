/*
 * Turns touches on one view into down, up, long-press and horizontal swipe callbacks. The
 * constructor installs a touch listener that first passes each non-null event to a
 * GestureDetector, which reports long presses. The listener then measures x offsets from the down
 * position. During a move, the shared isRightGesture flag remembers the last direction that passed
 * 100px. On release, only the sign of the offset beyond 30px matters.
 */
package com.dev.ccm.presentation.ui.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class MicGestureDetector(
    val context: Context,
    val view: View,
    onActionDown: () -> Unit,
    onActionUp: (Gesture) -> Unit,
    onLongPress: () -> Unit,
    onGestureDetected: (Gesture) -> Unit,
) {

    /**
     * Set only when a move passes the swipe threshold, and not reset between touches. It decides
     * SwipeRight versus SwipeLeft for moves beyond 30px.
     */
    private var isRightGesture: Boolean = false

    val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                println("Long press detected")
                onLongPress()
            }
        })

    init {
        view.setOnTouchListener(object : View.OnTouchListener {
            // The x of the latest ACTION_DOWN, from which all move and up offsets are measured.
            private var downX = 0f
            private var tempMid = 0f
            private val SWIPE_THRESHOLD = 100

            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                if (event != null) {
                    // Called before the when so the detector sees every event, including down and
                    // up, when timing long presses.
                    gestureDetector.onTouchEvent(event)
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = event.x
                            tempMid = event.x
                            println("Touch down at (${event.x}, ${event.y})")
                            onActionDown()

                        }

                        MotionEvent.ACTION_MOVE -> {
                            val deltaX = event.x - downX
                            // Between -100 and 100 the flag keeps its previous value.
                            if (deltaX > SWIPE_THRESHOLD) {
                                println("Swipe Right detected")
                                isRightGesture = true
                            } else {
                                if (deltaX < -SWIPE_THRESHOLD) {
                                    println("Swipe Left detected")
                                    isRightGesture = false
                                }
                            }
                            // Movement within 30px of the down position counts as no gesture
                            if (downX + 30f > event.x && downX - 30f < event.x) {
                                onGestureDetected(Gesture.NoGesture)
                            } else {
                                // For example, down at 200 and a move to 260 is past 30 but under
                                // 100, so the direction comes from the flag, which may still hold
                                // an earlier move or touch.
                                if (isRightGesture) {
                                    onGestureDetected(Gesture.SwipeRight)
                                } else {
                                    onGestureDetected(Gesture.SwipeLeft)
                                }
                            }
                        }

                        MotionEvent.ACTION_UP -> {
                            println("Touch up at (${event.x}, ${event.y}) and down at =$tempMid")
                            // For example, down at 200 and up at 215 gives NoGesture, while up at
                            // 150 gives SwipeLeft without any 100px threshold.
                            if (downX + 30f > event.x && downX - 30f < event.x) {
                                println("No Gesture")
                                onActionUp(Gesture.NoGesture)
                            } else {
                                if (event.x > downX) {
                                    onActionUp(Gesture.SwipeRight)
                                } else {
                                    onActionUp(Gesture.SwipeLeft)
                                }
                            }
                        }
                    }
                    return true // Consume the event
                }
                return false
            }
        })
    }
}
