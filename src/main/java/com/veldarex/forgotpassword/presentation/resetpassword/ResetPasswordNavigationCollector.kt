/*
 * Reacts to events from the reset-password view model. When asked to go to the congratulations
 * screen, it plays the fragment's exit animation and navigates once that finishes.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

internal class ResetPasswordNavigationCollector(
    private val fragment: ResetPasswordFragment
) : FlowCollector<ResetPasswordViewModel.Event> {

    override suspend fun emit(value: ResetPasswordViewModel.Event) {
        when (value) {
            is ResetPasswordViewModel.Event.NavigateToCongratulationsScreen -> {
                val webInitDirection =
                    ResetPasswordFragmentDirections.actionResetPasswordCrdFragmentToRecoverCredentialsCongratulationFragment()

                // Navigation runs inside the animation callback, so the screen changes only after
                // the out-animation completes.
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(webInitDirection)
                }
            }
        }
    }
}
