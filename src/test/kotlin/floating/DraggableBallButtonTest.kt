package floating

import android.content.res.Resources
import android.os.Looper
import android.view.MotionEvent
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The bug-report ball of the debug overlay: dragged off the screen edge it snaps back and fires. */
@RunWith(RobolectricTestRunner::class)
class DraggableBallButtonTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private val dp get() = Resources.getSystem().displayMetrics.density

    private fun DraggableBallButton.touch(action: Int, x: Float, y: Float) =
        MotionEvent.obtain(0L, 0L, action, x, y, 0).let { onTouch(this, it).also { _ -> it.recycle() } }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    @Test
    fun ballDraggedAwayFromTheEdgeSnapsBackAndTriggers() {
        // As FloatingViewsManager builds it: on the application, moving its popup and taking a screenshot.
        val ball = DraggableBallButton(RuntimeEnvironment.getApplication())
        val edge = ball.lastX
        val positions = mutableListOf<Pair<Int, Int>>()
        var triggers = 0
        ball.setOnViewPositionUpdateListener { x, y -> positions += x to y }
        ball.setOnBallTriggerListener { triggers++ }

        ball.touch(MotionEvent.ACTION_DOWN, edge + 10f, 100f)
        ball.touch(MotionEvent.ACTION_MOVE, edge + 10f - 80 * dp, 130f)
        assertEquals(edge - (80 * dp).toInt() to 0, positions.last())
        ball.touch(MotionEvent.ACTION_UP, edge + 10f - 80 * dp, 130f)
        assertEquals(0, triggers) // only once the snap has ended
        settle()
        assertEquals(1, triggers)
        assertEquals(edge, ball.lastX)
        assertEquals(edge to 0, positions.last())
    }

    @Test
    fun shortOrVerticalDragsOnlyMoveTheBall() {
        val ball = DraggableBallButton(RuntimeEnvironment.getApplication())
        val edge = ball.lastX
        var triggers = 0
        ball.setOnBallTriggerListener { triggers++ }

        // Released within 50dp of the edge: snaps back without firing.
        ball.touch(MotionEvent.ACTION_DOWN, edge.toFloat(), 100f)
        ball.touch(MotionEvent.ACTION_MOVE, edge - 30 * dp, 100f)
        ball.touch(MotionEvent.ACTION_UP, edge - 30 * dp, 100f)
        settle()
        assertEquals(0 to edge, triggers to ball.lastX)

        // A drag that starts vertically keeps the axis: later sideways movement leaves x alone.
        ball.touch(MotionEvent.ACTION_DOWN, edge.toFloat(), 100f)
        ball.touch(MotionEvent.ACTION_MOVE, edge.toFloat(), 100f + 30 * dp)
        ball.touch(MotionEvent.ACTION_MOVE, edge - 200 * dp, 100f + 60 * dp)
        assertEquals(edge to (60 * dp).toInt(), ball.lastX to ball.lastY)
        ball.touch(MotionEvent.ACTION_UP, edge - 200 * dp, 100f + 60 * dp)
        settle()
        assertEquals(0, triggers)
    }
}
