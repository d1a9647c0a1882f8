/*
 * Writes each emitted count into the multi-review counter text as a string, then calls the
 * fragment's transition.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import kotlinx.coroutines.flow.FlowCollector

internal class CounterCollector(private val fragment: DisplayUtilityBillsFragment) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.multiReviewLayout.counter.text = value.toString()
        fragment.transition()
    }
}
