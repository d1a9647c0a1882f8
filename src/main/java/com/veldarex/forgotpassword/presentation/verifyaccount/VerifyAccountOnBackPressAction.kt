/*
 * Exposes the shared navigateBack extension on the verify-account fragment as a no-argument
 * action.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import com.veldarex.shared.extensions.navigateBack

internal class VerifyAccountOnBackPressAction(
    private val fragment: VerifyAccountFragment,
) : () -> Unit {

    override fun invoke() = fragment.navigateBack()
}
