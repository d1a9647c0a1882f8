/*
 * A two-option screen: clicking the view bound as physical or virtual plays an exit animation and
 * then follows the matching navigation action, while back press plays it and pops back. The
 * heading, subheading and clRoot animate in when the view is created and out through
 * buildOutAnimation. The view binding exists only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.account.cardmanagement.request.requestcard

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentRequestCardBinding
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle

class RequestCardFragment : BaseFragment(R.layout.fragment_request_card) {

    /**
     * Set in onViewCreated and nulled in onDestroyView; the binding getter throws outside that
     * window, so anything touching it must run while the view exists.
     */
    private var _binding: FragmentRequestCardBinding? = null
    private val binding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideGenericButton()
        showTitleSubtitle(getString(R.string.choose_your_card), getString(R.string.select_one))

        _binding = FragmentRequestCardBinding.bind(view)

        // The directions are built right away, but navigate runs only in the onEnd callback, after
        // buildOut reports the animation finished.
        binding.physical.setSingleClickListener {
            val directions = RequestCardFragmentDirections.actionRequestCardFragmentToPhysicalCardsFragment()
            buildOutAnimation(true) {
                findNavController().navigate(directions)
            }
        }
        binding.virtual.setSingleClickListener {
            val directions = RequestCardFragmentDirections.actionRequestCardFragmentToPayFromVirtualWizFragment()
            buildOutAnimation(true) {
                findNavController().navigate(directions)
            }
        }

        // Animates the same three views in the same order as buildOutAnimation, so the exit
        // mirrors this entry.
        buildIn(
            AnimModel(
                heading,
                ComponentAnimation.HEADING
            ),
            AnimModel(
                subHeading,
                ComponentAnimation.SUB_HEADING
            ),
            AnimModel(
                binding.clRoot,
                ComponentAnimation.CARD
            )
        )
        // Back press plays the out animation with its default setting, then navigates back
        registerBackPress {
            buildOutAnimation { navigateBack() }
        }

    }

    /**
     * Click handlers pass animate = true, and the back press relies on the default, so every exit
     * path goes through this one method.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(
                heading,
                ComponentAnimation.HEADING
            ),
            AnimModel(
                subHeading,
                ComponentAnimation.SUB_HEADING
            ),
            AnimModel(
                binding.clRoot,
                ComponentAnimation.CARD
            ),
            animate = animate,
            onFinished = onEnd
        )
    }

    /**
     * Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
