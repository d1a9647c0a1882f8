/*
 * Confirm-details screen for a one-bill payee. It shows the company and consumer number from the
 * view model's pay model and routes the yes, no and continue clicks to ConfirmDetailsViewModel.
 * While started, it collects the chosen button and the screen events. Continue sends the text of
 * the psid field as the nick. The binding exists from onViewCreated to onDestroyView.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.confirmdetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentConfirmDetails2Binding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel

/**
 * Confirm details of a one-bill payee: the company and consumer number, "save as payee?" yes/no
 * (with the nick field on yes), continue; the file's own observers handle the choice and the events.
 */
class ConfirmDetailsFragment :
    BaseFragmentWithVm<ConfirmDetailsViewModel>(R.layout.fragment_confirm_details2, ConfirmDetailsViewModel::class.java) {

    /**
     * Cleared in onDestroyView, so the old view is not held.
     */
    private var _binding: FragmentConfirmDetails2Binding? = null
    /**
     * Throws if used outside the view's lifetime.
     */
    val binding get() = _binding!!
    /**
     * Scoped to the activity, so the bottom-nav selection is shared with the host.
     */
    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.confirm_details))
        _binding = FragmentConfirmDetails2Binding.bind(view)

        with(binding) {
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. The
            // company name is title-cased for display, and the consumer number is shown as
            // entered.
            getViewModel.data.observe(viewLifecycleOwner) { model ->
                payeeDetails.payeeName.text = model.bill.companyName.toTitleCase()
                payeeDetails.accountNumber.text = model.inputConsumerNumber
            }
            // Yes and no only set selectedButtonPosition to 1 or 2. The position collector decides
            // what each one shows.
            payeeDetails.yes.setSingleClickListener { getViewModel.onYesClick() }
            payeeDetails.no.setSingleClickListener { getViewModel.onNoClick() }
            // The psid field is read at click time, so an empty field sends an empty nick.
            componentContinue.btnContinue.setSingleClickListener { getViewModel.onContinueClicked(psid.text.toString()) }
            // The continue button enters as a bottom button but leaves as a card in
            // buildOutAnimation.
            buildIn(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(payeeDetails.root, ComponentAnimation.CARD),
                AnimModel(componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
            )
        }
        // selectedButtonPosition starts at 0, so the collector first sees the no-choice state,
        // then 1 for yes or 2 for no.
        launchWhenStarted { getViewModel.selectedButtonPosition.collect(ConfirmDetailsPsidObserver(this@ConfirmDetailsFragment)) }
        // The events collector gets this fragment so it can navigate or show dialogs for each
        // event.
        launchWhenStarted { getViewModel.confirmDetailsEvents.collect(ConfirmDetailsFragmentAllObservers(this@ConfirmDetailsFragment)) }
        // Back runs the out animation, and the navigate-back helper is built and invoked only from
        // its end callback.
        registerBackPress { buildOutAnimation { ConfirmDetailsFragmentNavigateBack(this).invoke() } }
    }

    /**
     * animate is passed straight to buildOut, and onEnd runs once buildOut finishes.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.payeeDetails.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
