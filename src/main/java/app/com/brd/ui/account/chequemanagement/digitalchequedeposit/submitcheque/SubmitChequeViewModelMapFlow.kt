/*
 * Maps each emitted cheque number to whether it has at least 10 characters.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.submitcheque

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitChequeViewModelMapFlow(private val sourceFlow: Flow<String>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call collects the source again, wrapping the caller's collector.
        sourceFlow.collect(SubmitChequeViewModelMapCollector<Any?>(collector))
    }
}
