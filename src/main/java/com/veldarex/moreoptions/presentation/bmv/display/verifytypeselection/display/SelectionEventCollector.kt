/*
 * Turns selection events from BmvVerifyTypeViewModel into navigation out of BmvVerifyTypeFragment;
 * for both event types it calls the fragment's buildOutAnimation with true and hands it a block
 * that performs the navigation.
 */
package com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.display

import androidx.navigation.fragment.findNavController

import com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.display.BmvVerifyTypeViewModel.BmvVerifyTypeSelectionEvent

import kotlinx.coroutines.flow.FlowCollector

internal class SelectionEventCollector(private val fragment: BmvVerifyTypeFragment) : FlowCollector<BmvVerifyTypeSelectionEvent> {
    override suspend fun emit(event: BmvVerifyTypeSelectionEvent) {
        when (event) {
            is BmvVerifyTypeSelectionEvent.OtherTypes -> {
                fragment.buildOutAnimation(true) {
                    // productCode must be set before an OtherTypes event arrives, because the !!
                    // throws on null; the code becomes the argument of the customer-details
                    // destination.
                    fragment.findNavController().navigate(BmvVerifyTypeFragmentDirections.actionBmvVerifyTypeFragmentToBmvCustomerDetailsNameFragment(fragment.productCode!!))
                }
            }
            is BmvVerifyTypeSelectionEvent.VeldaRexAccount -> {
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(BmvVerifyTypeFragmentDirections.actionBmvVerifyTypeFragmentToVerifyCNICFragment())
                }
            }
        }
    }
}
