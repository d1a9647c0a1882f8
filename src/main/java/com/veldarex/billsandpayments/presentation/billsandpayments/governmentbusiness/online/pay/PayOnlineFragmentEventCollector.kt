/*
 * Turns pay-online view-model events into UI actions. The amount screen is opened through the
 * activity-wide shared view model. The review and confirm-details screens are reached by building
 * a navigation action from the event's model and navigating once the fragment's exit animation
 * hands control back. Error events show an OK dialog.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import androidx.navigation.fragment.findNavController
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class PayOnlineFragmentEventCollector(private val fragment: PayOnlineFragment) :
    FlowCollector<PayOnlineViewModel.PayOnlineEvent> {
    override suspend fun emit(value: PayOnlineViewModel.PayOnlineEvent) {
        when (value) {
            is PayOnlineViewModel.PayOnlineEvent.NavigateToAmountScreen -> {
                // Unlike the other navigation cases, only the payee name is passed on, and this
                // fragment plays no exit animation here.
                fragment.mainActivitySharedViewModel.navigateToGlobalAmountCommentFragment(
                    (value).payeeName
                )
            }
            is PayOnlineViewModel.PayOnlineEvent.NavigateToReviewScreen -> {
                val action =
                    PayOnlineFragmentDirections.actionPayOnlineFragmentToReviewGovernmentPaymentFragment(
                        (value).model
                    )
                // Navigation sits inside the animation callback, so it runs only when
                // buildOutAnimation invokes that callback.
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(action)
                }
            }
            is PayOnlineViewModel.PayOnlineEvent.NavigateToConfirmDetailsScreen -> {
                val action =
                    PayOnlineFragmentDirections.actionPayOnlineFragmentToConfirmDetailsFragment(
                        (value).model
                    )
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(action)
                }
            }

            is PayOnlineViewModel.PayOnlineEvent.ShowErrorMessage -> {
                // Handled like the base error event: a dialog on the child fragment manager with
                // no confirm action.
                DialogBox.ok(value.msg) { }.show(fragment.childFragmentManager)
            }
            else -> Unit
        }
    }
}
