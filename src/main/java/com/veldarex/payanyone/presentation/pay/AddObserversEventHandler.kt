/*
 * Turns pay-screen view-model events into navigation: for the enter-amount event it builds
 * directions carrying the event's payModel, runs the fragment's exit animation with true, and
 * navigates from the animation's callback.
 */
package com.veldarex.payanyone.presentation.pay

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

class AddObserversEventHandler(private val fragment: PayAnyonePayFragment) {

    suspend fun handle(event: PayAnyonePayViewModel.Event) {
        when (event) {
            is PayAnyonePayViewModel.Event.NavigateToEnterAmountFragment -> {
                val directions: NavDirections =
                    PayAnyonePayFragmentDirections.actionPayAnyonePayFragmentToEnterAmountFragment(
                        event.payModel)

                // Navigate only once the exit animation has finished
                fragment.buildOutAnimation(true) {
                    // Any navigate exception is only printed, so the animation callback never
                    // throws and the navigation is not retried.
                    try {
                        fragment.findNavController().navigate(directions)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
