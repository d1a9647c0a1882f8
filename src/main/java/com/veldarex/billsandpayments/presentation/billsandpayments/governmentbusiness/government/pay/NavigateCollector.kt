/*
 * Turns PayGovernmentViewModel events into navigation. On NavigateToReviewScreen it builds the
 * generated action that carries the event's model, then calls the fragment's
 * buildOutAnimation(true). It navigates only from the callback passed to that call, so the nav
 * controller is reached through the animation helper and never directly.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateCollector(private val fragment: PayGovernmentFragment) :
    FlowCollector<PayGovernmentViewModel.PayGovernmentEvent> {
    override suspend fun emit(value: PayGovernmentViewModel.PayGovernmentEvent) {
        when (value) {
            is PayGovernmentViewModel.PayGovernmentEvent.NavigateToReviewScreen -> {
                 PayGovernmentFragmentDirections.actionPayGovernmentFragmentToReviewGovernmentPaymentFragment(
                     value.model
                 ).let { action ->
                     fragment.buildOutAnimation(true) {
                         fragment.findNavController().navigate(action)
                     }
                 }
            }
        }
    }
}
