/*
 * A floating handle that does not move itself but works out where it should be and reports that
 * through the position listener. A touch-down stores offsets, and a move locks the drag to one
 * axis once the finger has travelled more than 20 px. Release animates lastX back to maxX and
 * fires the trigger listener if the handle was let go far enough from that edge. lastX and lastY
 * are the shared state that every touch phase reads and writes.
 */
package floating

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import com.elnorel.fusioninspect.R
import com.elnorel.shared.extensions.dp
import com.elnorel.shared.extensions.fiGetScreenSize
import kotlin.math.abs

class DraggableBallButton(context: Context) : ImageButton(context), View.OnTouchListener {

    private var dragDistanceX: Float = 0f
    /**
     * width is still 0 while the view is being constructed, so maxX is simply the first value of
     * fiGetScreenSize().
     */
    private val maxX: Float = context.fiGetScreenSize().first.toFloat() - width
    /**
     * Only this class writes lastX and lastY, and each change is reported through onPositionUpdate
     * so the owner can place the view.
     */
    var lastX: Int = maxX.toInt()
        private set
    var lastY: Int = 0
        private set
    private var offsetX = 0f
    private var offsetY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var draggingHorizontal: Boolean = false
    private var draggingVertical: Boolean = false

    /**
     * Both listeners are optional: with none set, drags and snaps still update lastX and lastY
     * silently.
     */
    private var onBallTrigger: (() -> Unit)? = null
    private var onPositionUpdate: ((x: Int, y: Int) -> Unit)? = null

    init {
        setBackgroundResource(R.color.transparent)
        initBall(R.drawable.fi_ic_bar)
    }

    fun setOnViewPositionUpdateListener(listener: (x: Int, y: Int) -> Unit) {
        onPositionUpdate = listener
    }

    fun setOnBallTriggerListener(listener: () -> Unit) {
        onBallTrigger = listener
    }

    fun initBall(icon: Int) {
        setOnTouchListener(this)
        setIcon(icon)
    }

    fun setIcon(icon: Int) {
        setImageResource(icon)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                // Calculate the offset between touch point and view position
                offsetX = (lastX - event.rawX)
                offsetY = (lastY - event.rawY)
                // The raw down point is kept so each move can measure total travel for the axis
                // decision, and the axis flags reset for every new gesture.
                downRawX = event.rawX
                downRawY = event.rawY
                draggingHorizontal = false
                draggingVertical = false

            }

            MotionEvent.ACTION_UP -> {
                // Snap back to the right edge; trigger when released more than 50dp away from it
                val shouldTrigger: Boolean = lastX < maxX - 50.dp
                val snapX: Float = maxX
                // Runs lastX from the release point to maxX over 300 ms and reports every frame,
                // while lastY stays where the drag left it.
                ValueAnimator.ofFloat(
                    lastX.toFloat(),
                    snapX
                ).apply {
                    duration = 300
                    addUpdateListener { animator ->
                        val x = (animator.animatedValue as Float).toInt()
                        lastX = x
                        onPositionUpdate?.invoke(lastX, lastY)

                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            // shouldTrigger is fixed at release. For example, with maxX 1080 and
                            // 50.dp equal to 150 px, a release at x 900 triggers and one at 950
                            // does not.
                            if (shouldTrigger) {
                                onBallTrigger?.invoke()
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}

                    })
                }.start()
            }

            MotionEvent.ACTION_MOVE -> {
                // The axis is chosen once per gesture, and horizontal is checked first. A move of
                // 25 px across and 30 px down therefore locks the drag horizontally.
                if (!draggingHorizontal && !draggingVertical) {
                    dragDistanceX = abs(event.rawX - downRawX)
                    val movedY = abs(event.rawY - downRawY)

                    if (dragDistanceX > 20f) {
                        draggingHorizontal = true
                    } else if (movedY > 20f) {
                        draggingVertical = true
                    }
                }

                if (draggingVertical) {
                    // The offset keeps the finger at the same spot on the handle. For example,
                    // with lastY at 200 and a down at raw y 260, the offset is −60, so a finger at
                    // 400 gives lastY 340.
                    lastY = (event.rawY + offsetY).toInt()
                }
                if (draggingHorizontal) {
                    lastX = (event.rawX + offsetX).toInt()
                }
                // This fires on every move, even before an axis is locked, in which case the
                // coordinates are unchanged.
                onPositionUpdate?.invoke(lastX, lastY)
            }
        }
        // Returning true consumes every event, so the button's own click handling never runs. A
        // tap without a drag only snaps, and it triggers only if lastX was already far from the
        // edge.
        return true
    }
}
