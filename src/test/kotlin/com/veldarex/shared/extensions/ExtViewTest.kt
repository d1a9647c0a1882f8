/*
 * Drives view extensions with real touch events and direct calls. The tap helper dispatches a down
 * and up pair, then drains the main looper so the posted click has run before each assertion. The
 * looper clock is advanced to open the single-click window again. The second test reads alpha,
 * clickability and visibility back after each call.
 */
package com.veldarex.shared.extensions

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.Button
import com.google.android.material.R as MaterialR
import com.google.android.material.card.MaterialCardView
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The click guard that every screen's buttons use: one tap runs the action, a second tap within the delay is ignored. */
@RunWith(RobolectricTestRunner::class)
class ExtViewTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * An ACTION_DOWN and ACTION_UP pair at (1,1) goes through the view's own touch handling, which
     * posts the click; idle() then runs it. The up event is stamped 10 ms after the down.
     */
    private fun View.tap() {
        val time = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun singleClickListenerIgnoresASecondTapUntilTheDelayHasPassed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = Button(activity)
        // The button is set as content so it is attached to a window and handles touches as it
        // would on a screen.
        activity.setContentView(button)
        shadowOf(Looper.getMainLooper()).idle()
        var clicks = 0
        button.setSingleClickListener(delay = 500) { clicks++ }
        // Both taps happen at the same paused-looper time, well inside the 500 ms delay, so only
        // the first counts.
        button.tap()
        button.tap()
        assertEquals(1, clicks)
        // The paused clock moves forward by exactly the delay. The third tap counts, so a gap of
        // 500 ms is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        button.tap()
        assertEquals(2, clicks)
    }

    @Test
    fun enableDimsADisabledViewAndToggleFlipsItsVisibility() {
        // MaterialCardView needs a Material Components theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), MaterialR.style.Theme_MaterialComponents_Light)
        val view = View(context)
        view.enable(false)
        assertEquals(0.3f to false, view.alpha to view.isClickable)
        view.enable(true)
        assertEquals(1f to true, view.alpha to view.isClickable)
        val card = MaterialCardView(context)
        // A card is dimmed only to 0.5, while a plain View goes to 0.3, so enable treats cards
        // differently.
        card.enable(false)
        assertEquals(0.5f to false, card.alpha to card.isClickable)

        view.toggleVisibility()
        assertEquals(View.GONE, view.visibility)
        view.toggleVisibility()
        assertEquals(View.VISIBLE, view.visibility)
        // INVISIBLE is not VISIBLE, so toggling turns it to VISIBLE rather than GONE.
        view.visibility = View.INVISIBLE
        view.toggleVisibility()
        assertEquals(View.VISIBLE, view.visibility)
    }
}
