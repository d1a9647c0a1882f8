/*
 * Turns each list view-model event into a navigation from the fragment, handing the navigation to
 * the fragment's out animation as its block.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import androidx.navigation.fragment.findNavController

internal class CorporatePaymentsListObserver(private val fragment: CorporatePaymentsListFragment) {
    /**
     * The when has no else branch, so every Events case needs a branch here to compile.
     */
    suspend operator fun invoke(events: CorporatePaymentsListViewModel.Events): Unit = when (events) {
        CorporatePaymentsListViewModel.Events.NavigateToAddCorporatePayment -> {
            fragment.buildOutAnimation(true) {
                val direction = CorporatePaymentsListFragmentDirections.actionCoroporatePaymentsListFragmentToAddCorporatePaymentFragment()
                fragment.findNavController().navigate(direction)
            }
        }

            is CorporatePaymentsListViewModel.Events.NavigateToPayDetailsScreen -> {
                fragment.buildOutAnimation(true) {
                    // The event's model becomes the details destination's argument.
                    fragment.findNavController().navigate(CorporatePaymentsListFragmentDirections.actionCoroporatePaymentsListFragmentToCorporatePayDetailsFragment(events.model))
                }
            }
            
    }
}
