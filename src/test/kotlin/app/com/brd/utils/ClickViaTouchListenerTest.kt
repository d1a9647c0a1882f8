package app.com.brd.utils

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main screen's favourites sheet takes its Done tap through this listener, inside a draggable layout. */
@RunWith(RobolectricTestRunner::class)
class ClickViaTouchListenerTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun View.touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun aTouchThatEndsWithin200PixelsIsAClickAndALongerDragIsNot() {
        val context = RuntimeEnvironment.getApplication()
        val done = View(context)
        FrameLayout(context).addView(done)
        var clicks = 0
        done.setOnTouchListener(ClickViaTouchListener { clicks++ })

        done.touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        done.touch(MotionEvent.ACTION_UP, 210f, 210f)
        assertEquals(1, clicks)

        done.touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        done.touch(MotionEvent.ACTION_UP, 10f, 211f)
        done.touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        done.touch(MotionEvent.ACTION_UP, 211f, 10f)
        assertEquals(1, clicks)
    }
}
