/*
 * Shows the smart-account onboarding screen. It wires up a back arrow and a continue button,
 * animates the heading, subheading, back arrow and continue area in when the view is created, and
 * animates them out before leaving. The back arrow and the system back press both go through
 * onBack, which plays the out-animation and then finishes the activity. Continue plays a forward
 * out-animation, navigates to account-type selection and asks the host SmartAccountActivity to
 * fade in its large box. The view binding is held only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.smartaccount.accountinfo.onboarding

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSaOnBoardingBinding
import app.com.brd.ui.smartaccount.SmartAccountActivity
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener

class SAOnBoardingFragment : BaseFragment(R.layout.fragment_sa_on_boarding) {

    private var _binding: FragmentSaOnBoardingBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSaOnBoardingBinding.bind(view)
        binding.componentTopHeader.apply {
            arrowBack.setSingleClickListener {
                onBack()
            }
        }
        binding.componentContinue.apply {
            btnContinue.apply {
                text = getString(R.string.get_started)
                setSingleClickListener {
                    onContinueClick()
                }
            }
        }
        binding.apply {
            // These views start fully transparent so they stay hidden until buildIn animates them
            // in.
            tvHeading.alpha = 0f
            tvSubHeading.alpha = 0f
            componentContinue.root.alpha = 0f
            buildIn(
                arrayOf(
                    AnimModel(tvHeading, ComponentAnimation.HEADER_FADE_Y),
                    AnimModel(tvSubHeading, ComponentAnimation.HEADER_FADE_Y),
                    AnimModel(componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
                    AnimModel(componentContinue.root, ComponentAnimation.FADE),
                )
            )
        }
        registerBackPress {
            onBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views once they are destroyed.
        _binding = null
    }

    private fun onContinueClick() {
        val nextDirection = SAOnBoardingFragmentDirections.actionSaOnBoardingFragmentToSelectAccountTypeFragment()
        buildOutAnimation(isForward = true) {
            findNavController().navigate(nextDirection)
            (requireActivity() as SmartAccountActivity).fadeInLargeBox()
        }
    }

    private fun onBack() {
        buildOutAnimation {
            // This callback runs only after the animation ends, and the fragment may be detached
            // by then, so isAdded guards requireActivity, which would throw.
            if (isAdded) requireActivity().finish()
        }
    }

    /**
     * Animates the same four views that onViewCreated brings in, with isForward passed straight
     * through to buildOut.
     */
    override fun buildOutAnimation(isForward: Boolean, onComplete: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(binding.tvHeading, ComponentAnimation.HEADER_FADE_Y),
                AnimModel(binding.tvSubHeading, ComponentAnimation.HEADER_FADE_Y),
                AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
                AnimModel(binding.componentContinue.root, ComponentAnimation.FADE),
            ),
            isForward,
            onComplete,
        )
    }
}
