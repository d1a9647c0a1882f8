/*
 * Forwards each validation state from a flow to the password layout's length indicator, restyling
 * it with setPasswordToggleBackground. It reads the fragment's binding on every emit, so it
 * depends on the fragment's view existing while it is collected.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import com.veldarex.forgotpassword.extension.setPasswordToggleBackground
import kotlinx.coroutines.flow.FlowCollector
import com.veldarex.bmvbase.base.PasswordViewModel

internal class MyPasswordLengthCollector(
    private val fragment: ResetPasswordFragment
) : FlowCollector<PasswordViewModel.ValidationState> {
    override suspend fun emit(state: PasswordViewModel.ValidationState) {
        fragment.binding.passwordLayout
            .circleLength
            .setPasswordToggleBackground(state)
    }
}
