/*
 * Turns raw touches on one view into press, long-press and horizontal swipe callbacks for a
 * microphone control. The init block installs a touch listener that forwards every event to a
 * GestureDetector for long presses and then tracks X from ACTION_DOWN. Each move reports the live
 * direction through onGestureDetected, and a release or cancel reports the final direction through
 * onActionUp. The isRightGesture field carries the direction from the moves to the release.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments.description

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Creating an instance replaces any touch listener already set on view.
 */
class MicGestureDetector(val context: Context,val view:View,onActionDown:()->Unit, onActionUp:(gesture:Gesture)->Unit, onLongPress:()->Unit,onGestureDetected: (Gesture) -> Unit) {
    // Reports long presses on the view
    val gestureDetector: GestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                println("Long press detected")
                onLongPress.invoke()
            }
        })

    /**
     * This lives in the outer class, not in the listener's per-touch state. A release outside the
     * band with no move in between therefore reuses the direction left by an earlier touch.
     */
    private var isRightGesture=false
    init {
        view.setOnTouchListener(object:View.OnTouchListener {
            private var downX=0f
            private var tempMid=0f
            private val SWIPE_THRESHOLD = 100
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                event?.let {
                    // The detector is fed first so it sees ACTION_DOWN and can time the long
                    // press. A long press can fire while swipes are also being reported.
                    gestureDetector.onTouchEvent(it)
                    when(event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // This is the origin for every deltaX and band check until the next
                            // ACTION_DOWN.
                            downX=event.x
                            tempMid=downX
                            println("Touch down at (${event.x}, ${event.y})")
                            onActionDown()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val deltaX = event.x - downX
                            var mid=event.x
                            // Swipes are logged only past 100 px. Outside the 30 px band the
                            // direction follows the sign of deltaX for this touch.
                            if (deltaX > SWIPE_THRESHOLD) {
                                // Swipe right detected
                                println("Swipe Right detected")
                                isRightGesture=true
                            } else if (deltaX < -SWIPE_THRESHOLD) {
                                // Swipe left detected
                                println("Swipe Left detected")
                                isRightGesture=false
                            }
                            // Example band check: with downX 200, mid 220 gives 250 > 200 and 190
                            // < 200, so NoGesture. With mid 240, 210 < 200 fails, and deltaX 40
                            // gives SwipeRight.
                            if (mid+30 > downX && mid-30 < downX){
                                // This call and the swipe calls below fire on every move event, so
                                // listeners get the same value repeatedly while the finger stays
                                // on one side.
                                onGestureDetected(Gesture.NoGesture)
                            } else{
                                // Outside the band |deltaX| is at least 30, so the strict > 0 test
                                // never meets zero.
                                isRightGesture = deltaX > 0
                                if (isRightGesture){
                                    onGestureDetected(Gesture.SwipeRight)
                                }
                                else{
                                    onGestureDetected(Gesture.SwipeLeft)

                                }
                            }
                        }
                        // A cancel is handled like a release, so an interrupted touch still
                        // reports a final gesture.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            println("Touch up at (${event.x}, ${event.y}) and down at =$tempMid")
                            // This uses the same exclusive 30 px band as the moves but with the
                            // release X. Sliding back near the start before lifting therefore
                            // gives NoGesture.
                            if (event.x+30 > downX && event.x-30 < downX){
                                println("No Gesture")
                                onActionUp(Gesture.NoGesture)
                            } else{

                                // The direction comes from the last move outside the band, not
                                // from where the finger lifted.
                                if (isRightGesture){
                                    onActionUp(Gesture.SwipeRight)
                                }
                                else{
                                    onActionUp(Gesture.SwipeLeft)
                                }
                            }
                        }
                    }
                    // Returning true consumes every non-null event, so the view's own click and
                    // long-click handling never sees them. A null event returns false.
                    return true
                } ?: return false
            }


        })
    }
}
