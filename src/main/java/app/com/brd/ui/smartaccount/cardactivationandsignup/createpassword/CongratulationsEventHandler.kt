/*
 * Turns view-model events into navigation. On the congratulations event it builds the generated
 * action, starts the fragment's out animation, and navigates to the congratulations screen from
 * that animation's callback.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

class CongratulationsEventHandler(private val fragment: SACreatePasswordFragment) {

    suspend fun emit(value: SACreatePasswordViewModel.Events) {
        when (value) {
            SACreatePasswordViewModel.Events.NavigateToCongratulationsScreen -> {
                val action = SACreatePasswordFragmentDirections.actionSaCreatePasswordFragmentToSaCongratulationsFragment()
                // Navigation sits inside the lambda given to buildOutAnimation, so it happens only
                // when that callback runs; if the callback never runs, nothing navigates.
                fragment.buildOutAnimation(true) {
                    navigateToCongratulations(fragment, action)
                }
            }
        }
    }

    private fun navigateToCongratulations(
        fragment: SACreatePasswordFragment,
        action: NavDirections,
    ) {
        fragment.findNavController().navigate(action)
    }
}
