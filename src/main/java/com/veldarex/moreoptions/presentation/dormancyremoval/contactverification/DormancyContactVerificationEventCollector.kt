/*
 * Turns events from the contact verification view model into actions on the owning fragment. An
 * OTP event opens the fragment's OTP dialog with the event's flags and message. An activation
 * event navigates to the dormant account activation screen, carrying the event's dormancy model as
 * the argument.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.contactverification

import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.FlowCollector

class DormancyContactVerificationEventCollector(
   private val fragment: DormancyContactVerificationFragment
) : FlowCollector<DormancyContactVerificationViewModel.DormancyContactVerificationEvents> {

    override suspend fun emit(value: DormancyContactVerificationViewModel.DormancyContactVerificationEvents) {
        // The when has no else, so it must cover every event type; a new event type needs its own
        // branch here.
        return when (value) {
            is DormancyContactVerificationViewModel.DormancyContactVerificationEvents.NavigateToOTPScreen ->{
                fragment.showOTPDialog(value.isRDA,value.msg)
            }

            is DormancyContactVerificationViewModel.DormancyContactVerificationEvents.NavigateToDormantAccountActivationScreen ->{
                val action = DormancyContactVerificationFragmentDirections.actionDormancyContactVerificationFragmentToDormantAccountActivationFragment(
                    dormancyModel = value.dormancyModel
                )
                fragment.findNavController().navigate(action)
            }

        }
    }
}
