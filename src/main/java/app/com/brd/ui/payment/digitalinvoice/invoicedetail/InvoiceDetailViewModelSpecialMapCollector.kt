package app.com.brd.ui.payment.digitalinvoice.invoicedetail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards to [downstream] whether each received string has at least three characters.
 */
class InvoiceDetailViewModelSpecialMapCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        val it = value
        downstream.emit(it.length >= 3)
    }
}
