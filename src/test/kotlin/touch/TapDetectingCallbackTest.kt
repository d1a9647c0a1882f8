/*
 * Wraps a real activity's window callback in TapDetectingCallback, around an inner callback that
 * records every forwarded action. The test then feeds it press-and-release sequences and checks
 * which ones count as taps and that every event passes through. One sequence is a tap; the other
 * two release too far from the press on one axis.
 */
package touch

import android.app.Activity
import android.view.MotionEvent
import android.view.Window
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tap detector that the tap-logging lifecycle wraps around each resumed activity's window callback. */
@RunWith(RobolectricTestRunner::class)
class TapDetectingCallbackTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun event(action: Int, x: Float, y: Float) = MotionEvent.obtain(0L, 0L, action, x, y, 0)

    @Test
    fun releaseNearThePressIsATapAndEveryEventReachesTheWindow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity's own callback is kept so the wrapper below can delegate every other
        // Window.Callback method to it.
        val original = activity.window.callback
        val forwarded = mutableListOf<Int>()
        val taps = mutableListOf<Pair<Float, Float>>()
        // As TapTrackingLifecycle.onActivityResumed installs it.
        activity.window.callback = TapDetectingCallback(activity, object : Window.Callback by original {
            // Records each forwarded action for the pass-through count and reports the event as
            // handled.
            override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
                forwarded += event!!.action
                return true
            }
        }) { x, y -> taps += x to y }
        val callback = activity.window.callback

        callback.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 100f))
        callback.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 250f, 120f))
        // Press at (100,100), release at (250,120): dx 150 and dy 20 are both within 200, so one
        // tap is reported, at the release point.
        assertEquals(listOf(250f to 120f), taps)

        // A release more than 200px away on either axis is a swipe, not a tap.
        callback.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 100f))
        callback.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 200f, 250f))
        // Release at (110,301) is 201 below the press, so this is no tap even though x moved only
        // 10.
        callback.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 110f, 301f))
        callback.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 400f, 100f))
        // Release at x 199 from a press at x 400 is 201 to the left, so this pair is no tap
        // either.
        callback.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 199f, 100f))
        assertEquals(1, taps.size)
        // Seven events went in (two, three and two), and all seven reached the inner callback,
        // whether or not they were taps.
        assertEquals(7, forwarded.size)
    }
}
