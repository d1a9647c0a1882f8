/*
 * Listens for the end of transitions on the login screen's MotionLayout and acts only on arrival
 * at the collapsed state. It then hides the more panel, restores full opacity on several views,
 * and turns interaction with the container back on.
 */
package app.com.brd.ui.account.login

import androidx.constraintlayout.motion.widget.MotionLayout
import app.com.brd.R
import app.com.brd.databinding.LoginFragmentBinding
import app.com.brd.utils.extensions.enableInteraction
import com.veldarex.shared.extensions.gone

class ViewReadyTransitionListener(private val binding: LoginFragmentBinding) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {

    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // Every other end state leaves all views as they are.
        if (currentId == R.id.collapsed) {
            // Alpha is reset before hiding, so the panel is fully opaque when it is next made
            // visible.
            binding.moreMotionLayout.alpha = 1f
            binding.moreMotionLayout.gone()
            binding.view6.alpha = 1f
            binding.more.alpha = 1f
            binding.openAnAccount2.alpha = 1f
            binding.container.enableInteraction()
        }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {

    }
}
