/*
 * Adapts an upstream flow into a Flow<Boolean> by sending each upstream value through
 * PayBillViewModelMapCollector, which turns it into an enabled flag.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PayBillViewModelMapFlow(
    private val upstream: Flow<Any?>,
    private val model: PayBillViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A fresh mapping collector is built on every collect call, so each downstream collector
        // gets its own wrapper around the same model.
        val collector = PayBillViewModelMapCollector(model = model, collector = collector)
        upstream.collect(collector)
    }
}
