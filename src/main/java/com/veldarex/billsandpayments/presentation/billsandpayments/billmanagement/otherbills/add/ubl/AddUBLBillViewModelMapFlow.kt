/*
 * Adapts an Int flow into a String flow by sending every upstream value through
 * AddUBLBillViewModelMapCollector with the given model.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddUBLBillViewModelMapFlow(
    private val unsafeTransform: Flow<Int>,
    private val model: AddUBLBillViewModel,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // A fresh mapping collector is created for each collect call, while the mapping counters
        // in its companion are shared.
        unsafeTransform.collect(AddUBLBillViewModelMapCollector<Int>(collector, model))
    }
}
