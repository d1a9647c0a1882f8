package app.com.brd.ui.account.dashboard.components

import androidx.fragment.app.Fragment
import com.veldarex.shared.extensions.launchWhenStarted
import kotlinx.coroutines.delay

class AnimationController(
    private val animation: AnimationStrategy,
    private val fragment: Fragment
) {

    fun startAnimation() {
        fragment.launchWhenStarted {
            animation.show()
            animation.animateCycle()

            // Repeats hide, a 10 s pause, then show and one cycle, for as long as the scope lives.
            while (true) {
                animation.hide()
                delay(10000)
                animation.show()
                animation.animateCycle()
            }
        }
    }
}
