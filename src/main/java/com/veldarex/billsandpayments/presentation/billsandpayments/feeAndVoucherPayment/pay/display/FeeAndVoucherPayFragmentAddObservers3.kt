/*
 * Flow collector that copies each emitted string into the slip number field's hint, replacing the
 * previous hint.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.display

import kotlinx.coroutines.flow.FlowCollector

class FeeAndVoucherPayFragmentAddObservers3(val fragment: FeeAndVoucherPayFragment):FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.binding.tilSlipNumber.hint = value
    }
}
