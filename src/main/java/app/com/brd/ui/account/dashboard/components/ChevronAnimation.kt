/*
 * Animates a view through a fade-in, five leftward nudges and a fade-out using its animate()
 * property animator, starting each animation on the main thread. Each call returns once its
 * animation starts, and only animateCycle waits, through its own delays.
 */
package app.com.brd.ui.account.dashboard.components

import android.view.View
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ChevronAnimation(
    private val view: View,
    private val interpolator: Interpolator = PathInterpolator(0.76f, 0.0f, 0.24f, 1.0f),
) : AnimationStrategy {

    override suspend fun show() {
        withContext(Dispatchers.Main) {
            view.animate()
                .alpha(1f)
                .setDuration(1000)
                .start()
        }
    }

    override suspend fun animateCycle() {
        // Five passes of 1000 ms out to -30 px plus 1000 ms back, so the loop suspends for about
        // 10 seconds.
        for (i in 1..5) {
            withContext(Dispatchers.Main) {
                view.animate()
                    .translationX(-30f)
                    .alpha(1f)
                    .setDuration(1000)
                    .setInterpolator(interpolator)
                    .withEndAction {
                        animateBack(this@ChevronAnimation)
                    }.start()
            }
            // The delay matches the forward plus return time, so each pass starts once the
            // previous return ends.
            delay(2000)
        }
    }

    override suspend fun hide() {
        // Alpha 0 hides the view visually but keeps its layout space.
        withContext(Dispatchers.Main) {
            view.animate()
                .alpha(0f)
                .setDuration(1000)
                .start()
        }
    }

    // Moves the chevron back to its resting position after the forward nudge.
    private fun animateBack(animation: ChevronAnimation) {
        animation.view.animate()
            .translationX(0f)
            .setDuration(1000)
            .setInterpolator(animation.interpolator)
            .start()
    }
}
