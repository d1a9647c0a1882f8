/*
 * Ties the visibility of the glowing circles and glow shadow to an animator's lifetime: both are
 * shown when it starts and hidden when it ends or is cancelled, while a repeat leaves them as they
 * are.
 */
package app.com.brd.ui.account.dashboard.voicerecong

import android.animation.Animator

import app.com.brd.databinding.VoiceCommandBottomSheetBinding
import app.com.brd.utils.goneViews
import app.com.brd.utils.visibleViews

class SmallBoxAnimationListener(private val binding: VoiceCommandBottomSheetBinding) :
        Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        visibleViews(binding.ivGlowingCircles, binding.ivGlowShadow)
    }

    override fun onAnimationEnd(animation: Animator) {
        goneViews(binding.ivGlowingCircles, binding.ivGlowShadow)
    }

    override fun onAnimationCancel(animation: Animator) {
        goneViews(binding.ivGlowingCircles, binding.ivGlowShadow)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
