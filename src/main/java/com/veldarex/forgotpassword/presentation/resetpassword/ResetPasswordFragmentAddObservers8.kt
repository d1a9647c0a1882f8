/*
 * Reacts to each PasswordViewModel.ValidationState delivered through the suspending call and
 * restyles one indicator view inside the fragment's password layout to match it.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import com.veldarex.forgotpassword.databinding.FragmentResetPasswordCrdBinding
import com.veldarex.forgotpassword.extension.setPasswordToggleBackground
import com.veldarex.bmvbase.base.PasswordViewModel

internal class ResetPasswordFragmentAddObservers8(
    private val resetPasswordFragment: ResetPasswordFragment
) : suspend (PasswordViewModel.ValidationState) -> Unit {

    // Updates the username indicator background for each new validation state.
    override suspend fun invoke(validationState: PasswordViewModel.ValidationState) {
        // The cast expects the fragment's binding to be FragmentResetPasswordCrdBinding; any other
        // binding type makes this throw ClassCastException.
        val binding = (resetPasswordFragment.binding as FragmentResetPasswordCrdBinding)

        binding.passwordLayout.circleUsername.setPasswordToggleBackground(validationState)
    }
}
