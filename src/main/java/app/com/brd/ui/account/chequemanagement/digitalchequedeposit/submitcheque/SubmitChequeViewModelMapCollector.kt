package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.submitcheque

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each cheque number to whether it has at least 10 characters.
 */
class SubmitChequeViewModelMapCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        downstream.emit(value.length >= 10)
    }
}
