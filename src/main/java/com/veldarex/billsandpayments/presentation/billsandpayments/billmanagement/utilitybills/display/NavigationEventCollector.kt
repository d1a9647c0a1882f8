/*
 * Turns load-bills events from the shared view model into navigation: a single bill opens the
 * pay-utility-bill screen, a multiple-bill review model opens the multiple-bill payment screen,
 * and a no-data event is ignored.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.LoadBillsSharedViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEventCollector(private val fragment: DisplayUtilityBillsFragment) : FlowCollector<LoadBillsSharedViewModel.LoadBillsEvent> {
    override suspend fun emit(value: LoadBillsSharedViewModel.LoadBillsEvent) {
        // The when covers the three event types shown, and each non-empty branch builds its
        // destination from the event's own payload.
        when(value) {
            is LoadBillsSharedViewModel.LoadBillsEvent.NavigateToDetailsScreen -> {
                val bill = value.bill
                // The chosen bill is passed as the navigation argument to the pay screen.
                val destination = DisplayUtilityBillsFragmentDirections.actionDisplayUtilityBillsFragmentToPayUtilityBillFragment(bill)
                fragment.navigateTo(destination)
            }
            is LoadBillsSharedViewModel.LoadBillsEvent.NoDataFound -> {/* do nothing */}
            is LoadBillsSharedViewModel.LoadBillsEvent.NavigateToMultipleBillReviewScreen -> {
                val bills = value.model
                // The whole review model is passed on unchanged as the argument.
                val destination = DisplayUtilityBillsFragmentDirections.actionDisplayUtilityBillsFragmentToPayMultipleBillsFragment(bills)
                fragment.navigateTo(destination)
            }
        }
    }
}
