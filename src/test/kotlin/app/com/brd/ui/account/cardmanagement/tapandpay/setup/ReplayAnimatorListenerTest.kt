/*
 * Checks that ReplayAnimatorListener hides the binding's replayAnimation view when an animation
 * starts and shows it when one ends. The binding is inflated with an AppTheme-styled activity's
 * inflater. The listener's callbacks are called directly with unstarted ValueAnimators, so no
 * animation actually runs.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.setup

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import app.com.brd.databinding.FragmentSetupTapAndPayBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tap-and-pay setup screen's replay button: hidden while the animation plays, shown once it has ended. */
@RunWith(RobolectricTestRunner::class)
class ReplayAnimatorListenerTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun replayIsOfferedOnlyOnceTheAnimationEnds() {
        // The theme is set before setup(), so it is in place before anything is inflated.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val binding = FragmentSetupTapAndPayBinding.inflate(activity.layoutInflater)
        val listener = ReplayAnimatorListener(binding)
        // The animator passed in is never started; only the listener's reaction is checked.
        listener.onAnimationStart(ValueAnimator())
        assertEquals(View.GONE, binding.replayAnimation.visibility)
        listener.onAnimationEnd(ValueAnimator())
        assertEquals(View.VISIBLE, binding.replayAnimation.visibility)
    }
}
