/*
 * Applies a password validation state to the reset screen by restyling the circleNumeric
 * indicator's background through an extension function.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import com.veldarex.forgotpassword.extension.setPasswordToggleBackground
import com.veldarex.bmvbase.base.PasswordViewModel

internal class PasswordToggleUpdater(
    private val fragment: ResetPasswordFragment
) {
    /**
     * Uses only the given state, keeping nothing between calls.
     */
    suspend fun update(state: PasswordViewModel.ValidationState) {
        fragment.binding.passwordLayout
        .circleNumeric.setPasswordToggleBackground(state)
    }
}
