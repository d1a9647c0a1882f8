/*
 * Reacts to one-off events from the shared load-bills view model. A details-navigation event
 * passes its bill into the directions action for the bill details screen. A no-data event reveals
 * and animates the add-bill card. The else branch ignores all other event types, so a new event
 * subclass needs its own branch here to have any effect.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display

import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.LoadBillsSharedViewModel
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.visible

import kotlinx.coroutines.flow.FlowCollector

internal class LoadBillsEventCollector(private val fragment: DisplayOtherBillsFragment) :
    FlowCollector<LoadBillsSharedViewModel.LoadBillsEvent> {
    override suspend fun emit(value: LoadBillsSharedViewModel.LoadBillsEvent) {
        when (value) {
            is LoadBillsSharedViewModel.LoadBillsEvent.NavigateToDetailsScreen -> {
                // The event's bill is passed as the navigation argument, so the details screen
                // gets the selected bill through the action.
                fragment.navigateTo(
                    DisplayOtherBillsFragmentDirections.actionDisplayOtherBillsFragmentToBillDetailsFragment(
                        value.bill
                    )
                )
            }
            is LoadBillsSharedViewModel.LoadBillsEvent.NoDataFound -> {
                // Only visibility and the entry animation are applied here. The card's click
                // listener is set in AddButtonVisibilityCollector.
                fragment.binding.compAdd.root.visible()
                fragment.buildIn(
                    AnimModel(
                        view = fragment.binding.compAdd.root,
                        animType = ComponentAnimation.CARD
                    )
                )
            }
            else -> Unit
        }
    }
}
