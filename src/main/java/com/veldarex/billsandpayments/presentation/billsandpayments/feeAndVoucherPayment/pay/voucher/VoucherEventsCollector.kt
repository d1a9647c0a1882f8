/*
 * Turns voucher details view-model events into navigation: a review request leads to the fee and
 * voucher payment review screen, carrying the event's model.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.voucher

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

internal class VoucherEventsCollector(
    private val fragment: VoucherDetailsFragment
) : FlowCollector<VoucherDetailsViewModel.Events> {

    override suspend fun emit(value: VoucherDetailsViewModel.Events) {
        // NavigateToReview is the only event type handled here.
        when (value) {
            is VoucherDetailsViewModel.Events.NavigateToReview -> {
                // Navigation is passed as a block to the fragment's out animation with true, so
                // when it runs depends on buildOutAnimation.
                fragment.buildOutAnimation(true) {
                    // The generated direction carries value.model as the argument for the review
                    // fragment.
                    fragment.findNavController().navigate(
                        VoucherDetailsFragmentDirections.actionVoucherDetailsFragmentToReviewFeeAndVoucherPaymentFragment(
                            value.model
                        )
                    )
                }
            }
        }
    }
}
