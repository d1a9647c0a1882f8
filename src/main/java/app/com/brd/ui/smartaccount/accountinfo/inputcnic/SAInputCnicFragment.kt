/*
 * Runs the CNIC entry screen of the smart-account sign-up and keeps its Continue button in step
 * with two view-model values: the typed text in cnicFlow and the termsAccepted flag. Every text
 * change is passed to SAInputCnicFragmentExternalSyntheticLambda2, and termsAccepted is collected
 * with SAInputCnicFragmentAddObserversLambda. Continue only calls the view model, which answers on
 * its channel. On NavigateToPersonalDetails the screen animates out and then opens the details
 * screen. Base error events show an OK dialog.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputcnic

import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSaInputCnicBinding
import app.com.brd.ui.smartaccount.components.HeaderComponent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Smart account: the customer's CNIC, with the terms to accept. */
class SAInputCnicFragment :
    BaseFragmentVBDIBP<FragmentSaInputCnicBinding, SAInputCnicViewModel>(FragmentSaInputCnicBinding::inflate) {

    override val viewModel: SAInputCnicViewModel by viewModel()

    override fun onViewReady() {
        HeaderComponent(binding.header, getString(R.string.enter_cnic_to_begin_bmv))
        binding.apply {
            componentTopHeader.arrowBack.setSingleClickListener { onBackPress() }
            componentContinue.btnContinue.text = getString(R.string.next)
            componentContinue.btnContinue.setSingleClickListener { viewModel.onContinueClick() }
            tvTerms.setSingleClickListener { viewModel.toggleTerms() }
            // This runs on every change, including clearing the field, when an empty string is
            // passed.
            cnic.doAfterTextChanged { SAInputCnicFragmentExternalSyntheticLambda2(this@SAInputCnicFragment)(it.toString()) }
        }
        buildIn(*animModels())
        // The cast lets the collector be passed as a suspend function of Boolean, and the
        // annotation silences the unchecked-cast warning it raises.
        @Suppress("UNCHECKED_CAST")
        launchWhenStarted { viewModel.termsAccepted.collect(SAInputCnicFragmentAddObserversLambda(this@SAInputCnicFragment, null) as suspend (Boolean) -> Unit) }
        launchWhenStarted {
            // Only NavigateToPersonalDetails is acted on, and any other event on this channel is
            // dropped.
            viewModel.channel.collect {
                if (it is SAInputCnicViewModel.Events.NavigateToPersonalDetails) {
                    // Navigation is passed as the build-out callback, so the details screen opens
                    // from that callback after the views are animated out.
                    buildOutAnimation(true) { findNavController().navigate(R.id.saInputDetailsFragment) }
                }
            }
        }
        launchWhenStarted {
            viewModel.baseEvents.collect {
                if (it is BaseViewModel.BaseEvent.ShowErrorMessage) (DialogBox.ok(it.msg) { } as BottomSheetDialogFragment).show(childFragmentManager)
            }
        }
    }

    /** Continue is open once a CNIC is typed and the terms are accepted. */
    fun checkContinueState() {
        // Both conditions must hold. Text made only of spaces counts as empty, so "   " with the
        // terms accepted still gives false, and accepted terms alone never enable the button.
        binding.componentContinue.btnContinue.enable(viewModel.cnicFlow.value.isNotBlank() && viewModel.termsAccepted.value)
    }

    /**
     * Built anew on each call, so build-in and build-out animate the same four views of the
     * current binding. The Continue bar uses the disabled-button animation.
     */
    private fun animModels() = arrayOf(
        AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
        AnimModel(binding.header.tvHeading, ComponentAnimation.HEADING),
        AnimModel(binding.cardCnicNumber, ComponentAnimation.CARD),
        AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
    )

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(*animModels(), animate = animate, onFinished = onEnd)
    }

    /**
     * Back animates the views out first and pops the back stack only in the end callback.
     */
    override fun onBackPress() {
        buildOutAnimation(true) { navigateBack() }
    }

    companion object {
        /** The typed CNIC goes to the view model. */
        fun r8Lambda(fragment: SAInputCnicFragment, cnic: String): Any {
            // The order matters: checkContinueState reads cnicFlow.value, so checking before this
            // write would test the previous text.
            fragment.viewModel.cnicFlow.value = cnic
            fragment.checkContinueState()
            return Unit
        }
    }
}
