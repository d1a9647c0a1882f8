package app.com.brd.ui.account.login

import androidx.constraintlayout.motion.widget.MotionLayout
import app.com.brd.R
import app.com.brd.databinding.LoginFragmentBinding
import app.com.brd.utils.extensions.enableInteraction
import com.veldarex.shared.extensions.gone

class ViewReadyTransitionListener(private val binding: LoginFragmentBinding) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {

    }

    override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {

    }

    override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
        if (p1 == R.id.collapsed) {
            binding.moreMotionLayout.alpha = 1f
            binding.moreMotionLayout.gone()
            binding.view6.alpha = 1f
            binding.more.alpha = 1f
            binding.openAnAccount2.alpha = 1f
            binding.container.enableInteraction()
        }
    }

    override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {

    }
}
