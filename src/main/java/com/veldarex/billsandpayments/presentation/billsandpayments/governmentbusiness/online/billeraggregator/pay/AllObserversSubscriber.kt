/*
 * Reacts to pay-bill view-model events by playing the fragment's out animation and, in its
 * callback, navigating to the review payment screen with the event's model.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay

import androidx.navigation.fragment.findNavController
import kotlin.coroutines.Continuation

internal class AllObserversSubscriber(
    private val fragment: AggregatorPayBillFragment
) : Function2<AggregatorPayBillViewModel.Events, Continuation<Unit>, Any?> {

    /**
     * Handles view-model events: after the out animation, navigates to the review payment screen.
     */
    override fun invoke(
        event: AggregatorPayBillViewModel.Events, continuation: Continuation<Unit>
    ): Any? {
        // Any event other than the review-screen one throws NoWhenBranchMatchedException, so each
        // new event type needs its own branch here.
        when (event) {
            is AggregatorPayBillViewModel.Events.NavigateToAggregatorReviewPaymentScreen ->
                fragment.buildOutAnimation(true) { navigateToReviewPayments(event) }
            else -> throw NoWhenBranchMatchedException()
        }
        // Returns Unit at once without suspending; navigation happens later, when the animation
        // callback runs.
        return Unit
    }

    private fun navigateToReviewPayments(
        event: AggregatorPayBillViewModel.Events.NavigateToAggregatorReviewPaymentScreen
    ) {
        val action = AggregatorPayBillFragmentDirections
            .actionPayBillFragment2ToReviewPaymentsFragment(
                event.model
            )
        fragment.findNavController().navigate(action)
    }
}
