/*
 * Animator listener that asks the activity to fade in the large box when the animation starts, but
 * only if it was built with fadeIn true.
 */
package app.com.brd.ui.smartaccount

import android.animation.Animator

class LargeBoxStartListener(
    private val fadeIn: Boolean,
    private val activity: SmartAccountActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (fadeIn) {
            activity.fadeInLargeBox()
        }
    }

    /**
     * End, cancel and repeat events are ignored.
     */
    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
