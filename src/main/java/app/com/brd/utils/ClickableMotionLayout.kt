/*
 * A MotionLayout that detects taps itself: after inflation it gathers descendant views into a flat
 * list, and when a touch goes down and comes up within 200 units on each axis it fires the
 * listener registered for every gathered view whose visible rectangle contains the up point.
 * Listeners are keyed by view id and can also be fired directly by id. Any other touch is handed
 * to the normal MotionLayout interception.
 */
package app.com.brd.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import kotlin.math.roundToInt

class ClickableMotionLayout : MotionLayout {

    companion object {
        private const val CLICK_ACTION_THRESHOLD = 200
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    /**
     * The ACTION_DOWN position, later compared with the ACTION_UP position to decide whether the
     * gesture was a tap.
     */
    private var startX = 0f
    private var startY = 0f
    private var mStartTime = 0L

    private val childViews = arrayListOf<View>()

    /**
     * Keys are view ids, matched against each collected view's id in the hit test; registering the
     * same id again replaces the earlier listener.
     */
    private val clickListeners = HashMap<Int, (() -> Unit)>()

    fun addClickListener(index: Int, listener: () -> Unit) {
        clickListeners[index] = listener
    }

    fun callClickListenerWhenId(id: Int) {
        clickListeners[id]?.invoke()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs once after inflation, so views added later are never hit-tested. A direct child
        // that is a ViewGroup is not added itself, only its descendants.
        children.iterator().forEach {
            if (it is ViewGroup) {
                getAllChildViews(it)
            } else {
                childViews.add(it)
            }
        }
    }

    private fun getAllChildViews(view: ViewGroup) {
        val count = view.childCount
        for (i in 0 until count) {
            val childView = view.getChildAt(i)
            childViews.add(childView)
            if (childView is ViewGroup) {
                getAllChildViews(childView)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        if (ev?.action == MotionEvent.ACTION_DOWN) {
            mStartTime = ev.eventTime
            startX = ev.x
            startY = ev.y
        } else if (ev?.action == MotionEvent.ACTION_UP) {
            val graph = ev.x
            val diffY = ev.y

            // For example, down at (100,100) and up at (250,120) gives differences of 150 and 20,
            // both within 200, so it counts as a tap.
            if (isAClick(startX, graph, startY, diffY)) {
                val x = ev.x.roundToInt()
                val y = ev.y.roundToInt()
                childViews.iterator().forEach {
                    val hit = Rect()
                    it.getGlobalVisibleRect(hit)

                    // The comparisons are strict, so a point exactly on an edge misses.
                    // Overlapping views that all contain the point each fire their listener.
                    if (x > hit.left && x < hit.right && y > hit.top && y < hit.bottom) {
                        if (clickListeners.containsKey(it.id)) {
                            clickListeners[it.id]?.invoke()
                        }
                    }
                }
                // Returning false does not intercept, so the tap still reaches the child views as
                // well.
                return false
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = Math.abs(startX - endX)
        val differenceY = Math.abs(startY - endY)
        // A difference of exactly 200 still counts as a click; only values above it reject.
        if (differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD) {
            return false
        }
        return true
    }
}
