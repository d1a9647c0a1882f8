/*
 * Turns each pay-bill event from the view model into a screen action. The two screen-to-screen
 * navigations run through the fragment's out animation. Amount entry is handed to the
 * activity-wide shared view model, and error events open an OK dialog.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import androidx.navigation.fragment.findNavController
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that handles navigation and UI events for [PayBillFragment].
 *
 * @param fragment The fragment that initiated this collector.
 */
internal class PayBillEventCollector(
    private val fragment: PayBillFragment
) : FlowCollector<PayBillViewModel.PayBillEvent> {

    override suspend fun emit(value: PayBillViewModel.PayBillEvent) {
        when (value) {
            is PayBillViewModel.PayBillEvent.NavigateToPaymentTypeSelectionScreen -> {
                // Navigation is passed as the buildOutAnimation callback rather than called
                // directly. The bill and selected account position travel as navigation arguments.
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(
                        PayBillFragmentDirections
                            .actionPayBillFragmentToPaymentTypeSelectionFragment(
                                bill = value.getBill(),
                                selectedAccountPosition = value.getSelectedAccountPosition()
                            )
                    )
                }
            }

            is PayBillViewModel.PayBillEvent.NavigateToAmountScreen -> {
                // Routed through the shared activity view model instead of this fragment's nav
                // controller, with no out animation.
                fragment.mainActivitySharedViewModel.navigateToGlobalAmountCommentFragment(
                    name = value.getName(),
                    amount = value.getAmount(),
                    isAmountEditable = value.isAmountEditable(),
                    isDecimalInputEnabled = value.isDecimalInputEnabled()
                )
            }

            is PayBillViewModel.PayBillEvent.NavigateToReviewScreen -> {
                // Same animated pattern as above. The whole payBillModel is passed on as the
                // review screen's argument.
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(
                        PayBillFragmentDirections.actionPayBillFragmentToReviewPayBillFragment(
                            payBillModel = value.payBillModel
                        )
                    )
                }
            }

            is PayBillViewModel.PayBillEvent.ShowErrorMessage -> {
                // The child fragment manager ties the dialog to this fragment. The empty lambda
                // means confirming does nothing further.
                DialogBox.ok(msg = value.msg) {}.show(fragment.childFragmentManager)
            }
        }
    }
}
