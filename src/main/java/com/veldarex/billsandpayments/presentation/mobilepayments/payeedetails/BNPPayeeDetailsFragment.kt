/*
 * Shows a saved mobile top-up payee, lets the user rename or delete it, and starts a payment to
 * it. The view model drives the screen two ways: a table LiveData fills the payee card, and a
 * payeeDetailsEvents stream carries one-off events that the fragment turns into dialogs or
 * navigation. Button taps and card callbacks only call into the view model, which answers through
 * that event stream. Every path that leaves the screen first runs buildOutAnimation and navigates
 * only from its completion callback.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.payeedetails

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.BnpFragmentPayeeDetailsTopUpBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.CardEditComponent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BNPPayeeDetailsFragment :
    BaseFragmentVBDIBP<BnpFragmentPayeeDetailsTopUpBinding, BNPPayeeDetailsViewModel>(
        BnpFragmentPayeeDetailsTopUpBinding::inflate
    ) {
    /**
     * Scoped to the host activity, not this fragment; here it is used only to mark the payments
     * tab in the bottom menu.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    override val viewModel: BNPPayeeDetailsViewModel by viewModel()

    override fun onViewReady() {

        hideGenericButton()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(title = getString(R.string.payee_details))

        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING)
        )

        addObservers()

        binding.root.setKeyboardHideOnClickListener()

        // The shared continue button is relabelled for this screen; a tap does not navigate
        // directly but asks the view model, which replies with NavigateToPayScreen or
        // ShowErrorMessage.
        with(binding.componentContinue.btnContinue) {
            text = getString(R.string.pay_now)
            setSingleClickListener {
                viewModel.onPayNowClicked()
            }
        }

        // The card and button animate in only after the observers and click listener are in place.
        buildIn(
            AnimModel(binding.componentPayeeDetails.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
        )
    }

    private fun addObservers() {

        // Every emission builds a new CardEditComponent on the same card binding, so the card is
        // rebound rather than added again. The payee's nick is shown as the editable name,
        // consumerNumber under the mobile number label, and companyName title-cased under the
        // company label.
        viewModel.table.observe(viewLifecycleOwner) { table ->
            CardEditComponent(
                lifeCycle = lifecycle,
                binding = binding.componentPayeeDetails,
                name = table.nick,
                accountNo = table.consumerNumber,
                companyName = table.companyName.toTitleCase(),
                lblAccountNo = getString(R.string.mobile_number),
                lblBankName = getString(R.string.company),
                onDelete = { viewModel.onDeleteClicked() },
                onNameChange = {
                    viewModel.onNameChanged(it)
                    setPayeeChanged()
                }
            )
        }

        launchWhenStarted {
            viewModel.payeeDetailsEvents.collect {
                // Each event type maps to exactly one UI reaction.
                when (it) {
                    is BNPPayeeDetailsViewModel.PayeeDetailsEvent.ShowErrorMessage -> {
                        // The empty onClick means closing this dialog only dismisses it and leaves
                        // the user on this screen.
                        DialogBox.ok(it.msg, onClick = {}).show(childFragmentManager)
                    }
                    is BNPPayeeDetailsViewModel.PayeeDetailsEvent.NavigateToPayScreen -> {
                        // The navigation action is built inside the completion callback, so it
                        // runs only after the out-animation ends, and it passes the event's table
                        // to the pay screen.
                        buildOutAnimation(isTrigger = true) {
                            val action =
                                BNPPayeeDetailsFragmentDirections.actionBnpPayeeDetailsFragmentToPayMobileTopUpFragment(
                                    table = it.table,
                                )
                            findNavController().navigate(directions = action)
                        }
                    }
                    is BNPPayeeDetailsViewModel.PayeeDetailsEvent.ShowDeleteConfirmationMessage -> {
                        DialogBox.delete(
                            onDelete = {
                                viewModel.deletePayee()
                            }
                        ).show(childFragmentManager)
                    }
                    is BNPPayeeDetailsViewModel.PayeeDetailsEvent.PayeeDeleted -> {
                        // Marked before the dialog opens, so the change is recorded however the
                        // dialog is then closed.
                        setPayeeChanged()
                        // Both the dismiss and click handlers leave for the mobile payments graph,
                        // so the user cannot stay on this screen for a payee that was deleted.
                        DialogBox.ok(
                            msg = it.msg,
                            onDismiss = {
                                buildOutAnimation(isTrigger = true) {
                                    navigate(R.id.mobile_payments_nav_graph)
                                }
                            },
                            onClick = {
                                buildOutAnimation(isTrigger = true) {
                                    navigate(R.id.mobile_payments_nav_graph)
                                }
                            }).show(childFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * isTrigger becomes the animate flag, and onComplete runs when buildOut finishes. The continue
     * component's root is animated out, while the in-animation targeted btnContinue.
     */
    override fun buildOutAnimation(isTrigger: Boolean, onComplete: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.componentPayeeDetails.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            animate = isTrigger,
            onFinished = onComplete
        )
    }

    override fun onBackPress() {
        buildOutAnimation {

            // The !! makes a non-null isFromPayNowDialog a precondition of pressing back; a null
            // value throws here.
            if (viewModel.isFromPayNowDialog!!) {
                navigate(R.id.mobile_payments_nav_graph)
                // The flag is set back to false once the screen has been left through the mobile
                // payments graph.
                viewModel.isFromPayNowDialog = false
            } else {
                navigateBack()
            }
        }

    }
}
