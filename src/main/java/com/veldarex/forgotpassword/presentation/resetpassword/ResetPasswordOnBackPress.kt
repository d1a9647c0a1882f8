/*
 * Handles back presses on the reset password screen by calling the shared navigateBack extension
 * on the fragment.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import com.veldarex.shared.extensions.navigateBack

internal class ResetPasswordOnBackPress(
    private val receiver: ResetPasswordFragment,
) : () -> Unit {
    override fun invoke() {
        receiver.navigateBack()
    }
}
