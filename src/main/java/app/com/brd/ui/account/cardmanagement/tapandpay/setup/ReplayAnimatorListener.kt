/*
 * Hides the replay button on the Tap and Pay setup binding while an animation runs and shows it
 * again once the animation ends.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.setup

import android.animation.Animator
import app.com.brd.databinding.FragmentSetupTapAndPayBinding
import com.google.android.material.button.MaterialButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible

internal class ReplayAnimatorListener(
    private val binding: FragmentSetupTapAndPayBinding
) : Animator.AnimatorListener {

    /**
     * Shows the replay button whenever the animation ends.
     */
    override fun onAnimationEnd(animation: Animator) {
        val replayAnimation: MaterialButton = binding.replayAnimation
        replayAnimation.visible()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Hidden at start, so a replay request cannot arrive mid-animation.
     */
    override fun onAnimationStart(animation: Animator) {
        binding.replayAnimation.gone()
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
