/*
 * Suspending callback that enables or disables the fragment's continue button according to each
 * boolean it receives.
 */
package com.veldarex.payanyone.presentation.pay

import com.veldarex.shared.extensions.enable

internal class PayAnyonePayFragmentAddObservers61(private val fragment: PayAnyonePayFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(shouldEnable: Boolean) = with(fragment) {
        binding.componentContinue.btnContinue.enable(shouldEnable)
    }
}
