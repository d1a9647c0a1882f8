package app.com.brd.ui.payment.digitalinvoice.invoicedetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each string of [upstream] to whether it is at least three characters long.
 */
class InvoiceDetailViewModelSpecialMap(private val upstream: Flow<String>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this.upstream.collect(InvoiceDetailViewModelSpecialMapCollector(collector))
    }
}
