/*
 * Emits a pay-enabled flag whenever any given flow emits, once all have emitted, recomputing it
 * from the model each time.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class PayOnlineEnabledFlow(
    private val flows: Array<Flow<Any?>>,
    private val model: PayOnlineViewModel
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        // Built per collection; it holds only the model reference.
        val isEnabled = PayEnabledCalculator(model)
        combineTransform(*flows) {
            emit(isEnabled.isEnabled(it))
        }.collect(collector)
    }
}
