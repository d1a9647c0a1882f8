/*
 * Shows the card-number step of funding a smart account. It animates the heading, card,
 * sub-heading, continue button and back arrow in on creation, and animates them out before going
 * back. Next taps go to the view model, which answers through its channel, and an OnNext event
 * opens the card details screen.
 */
package app.com.brd.ui.smartaccount.fundyouraccount.inputcardnumber

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSaInputCardNumberBinding
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.coroutines.flow.collectLatest

class SAInputCardNumberFragment : BaseFragmentWithVm<SAInputCardNumberViewModel>(
    R.layout.fragment_sa_input_card_number,
    SAInputCardNumberViewModel::class.java
) {

    private var _binding: FragmentSaInputCardNumberBinding? = null
    /**
     * Throws if read before onViewCreated sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentSaInputCardNumberBinding.bind(view)

        // The system back press and the header arrow both go through onBack, so either one plays
        // the exit animation before leaving.
        registerBackPress { onBack() }
        buildIn(buildAnimation())

        binding.apply {
            componentTopHeader.arrowBack.setSingleClickListener { onBack() }
            root.setKeyboardHideOnClickListener(true)
            componentContinue.btnContinue.apply {
                text = getString(R.string.next)
                // The click only tells the view model; navigation waits for the OnNext event that
                // addObservers collects.
                setSingleClickListener { getViewModel.onNextClick() }
            }
        }

        addObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so nothing may touch views once the view is
        // destroyed.
        _binding = null
    }

    private fun onBack() {
        buildOutAnimation {
            navigateBack()
        }
    }

    private fun addObservers() {
        launchWhenStarted {
            getViewModel.channel.collectLatest {
                when (it) {
                    SAInputCardNumberViewModel.Events.OnNext -> {
                        val action =
                            SAInputCardNumberFragmentDirections.actionSaInputCardNumberFragmentToSaInputCardDetailsFragment()
                        findNavController().navigate(action)
                    }
                }
            }
        }
    }

    override fun buildOutAnimation(withAnimation: Boolean, onEnd: () -> Unit) {
        // Gets the same view list that buildIn used, so the exit animates exactly the views that
        // entered.
        buildOut(
            buildAnimation(),
            withAnimation,
            onEnd
        )
    }

    /**
     * Reads the current binding on each call, so it can only run while the view exists.
     */
    private fun buildAnimation(): ArrayList<AnimModel> {
        return arrayListOf(
            AnimModel(binding.tvHeading, ComponentAnimation.HEADING),
            AnimModel(binding.cardCardNumber, ComponentAnimation.CARD),
            AnimModel(binding.tvSubHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
            AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
        )
    }
}
