/*
 * Turns each emitted string into the continue button's enabled state.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.display

import com.veldarex.shared.extensions.enable

class FeeAndVoucherPayFragmentAddObservers1(private val fragment: FeeAndVoucherPayFragment) : suspend (String) -> Unit {
    override suspend fun invoke(it: String) {
        // An empty string disables the button; one or more characters enable it.
        fragment.binding.componentContinue.btnContinue.enable(it.isNotEmpty())
    }
}
