/*
 * Routes view-model navigation events to screens. The amount-comment screen is reached through the
 * activity's shared view model. The voucher-details and review screens are reached through this
 * fragment's navigation controller, after an exit animation.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.display

import androidx.navigation.fragment.findNavController

import com.veldarex.shared.extensions.toTitleCase

import kotlinx.coroutines.flow.FlowCollector

class FeeAndVoucherPayFragmentAddObservers4(val fragment: FeeAndVoucherPayFragment):FlowCollector<FeeAndVoucherPayViewModel.Events> {
    override suspend fun emit(value: FeeAndVoucherPayViewModel.Events) {
        when(value){
            is FeeAndVoucherPayViewModel.Events.NavigateToAmountComment -> {
                // A missing payment model or company name falls back to an empty title; otherwise
                // the company name is title-cased.
                fragment.mainActivitySharedViewModel.navigateToGlobalAmountCommentFragment(
                    value.model.paymentModel?.companyName?.toTitleCase() ?: "")
            }


            is FeeAndVoucherPayViewModel.Events.NavigateToVoucher -> fragment.buildOutAnimation(true) {
                // The navigate call sits inside the callback given to buildOutAnimation, so it
                // runs only when that callback is invoked.
                fragment.findNavController().navigate(
                    FeeAndVoucherPayFragmentDirections.actionFeeAndVoucherPayFragmentToVoucherDetailsFragment(
                        value.model
                    )
                )
            }
            is FeeAndVoucherPayViewModel.Events.NavigateToReviewScreen -> fragment.buildOutAnimation(true) {
                // The review screen receives the event's fee payment model as its argument.
                fragment.findNavController().navigate(
                    FeeAndVoucherPayFragmentDirections.actionFeeAndVoucherPayFragmentToReviewFeeAndVoucherPaymentFragment(
                        value.addFeePaymentModel
                    )
                )
            }

        }

    }
}
