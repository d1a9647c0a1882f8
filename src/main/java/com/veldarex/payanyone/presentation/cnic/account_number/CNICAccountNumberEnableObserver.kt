/*
 * A suspending callback that enables or disables the continue button of a
 * CNICAccountNumberFragment to match each Boolean it receives.
 */
package com.veldarex.payanyone.presentation.cnic.account_number

import com.veldarex.shared.extensions.enable

internal class CNICAccountNumberEnableObserver(private val fragment: CNICAccountNumberFragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isEnable: Boolean) {
        fragment.binding.componentContinue.btnContinue.enable(isEnable)
    }
}
