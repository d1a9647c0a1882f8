package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import com.veldarex.shared.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that enables the continue button when triggered.
 *
 * @param fragment The fragment that initiated this collector.
 */
private class ContinueButtonCollector(
    private val fragment: PayBillFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding.apply {
            componentContinue.btnContinue.isEnabled(true)
        }
    }
}
