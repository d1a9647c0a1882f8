/*
 * Mirrors each emitted Boolean onto the continue button's enabled state through the shared enable
 * extension.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import com.veldarex.shared.extensions.enable
import kotlinx.coroutines.flow.FlowCollector

internal class AddFeePaymentFragmentEnableCollector(private val fragment: AddFeePaymentFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.compContinue.btnContinue.enable(value)
    }
}
