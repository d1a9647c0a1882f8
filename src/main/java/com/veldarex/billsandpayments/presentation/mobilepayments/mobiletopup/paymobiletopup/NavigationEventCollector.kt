/*
 * Turns each event from the top-up flow into navigation away from the fragment. Each navigate call
 * sits in the block handed to the fragment's buildOutAnimation, and each passes along the event's
 * payTopUpModel. Review events go to the payment review screen, and amount events go to the amount
 * and comment screen.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.paymobiletopup

import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.paymobiletopup.PayMobileTopUpViewModel.PayMobileTopUpEvents
import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(private val fragment: BNPPayMobileTopUpFragment) : FlowCollector<PayMobileTopUpEvents> {
    override suspend fun emit(value: PayMobileTopUpEvents) {
        when (value) {
            is PayMobileTopUpEvents.NavigateToReviewScreen -> fragment.buildOutAnimation(true) {
                fragment.findNavController().navigate(BNPPayMobileTopUpFragmentDirections.actionPayMobileTopUpFragmentToReviewTopUpPaymentFragment(value.payTopUpModel))
            }
            is PayMobileTopUpEvents.NavigateToAmountScreen -> fragment.buildOutAnimation(true) {
                fragment.findNavController().navigate(BNPPayMobileTopUpFragmentDirections.actionPayMobileTopUpFragmentToAmountCommentMobileTopupFragment(value.payTopUpModel))
            }
        }
    }
}
