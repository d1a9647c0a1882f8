/*
 * Receives transaction graph events and shows each event's message in an OK dialog, attached
 * through the fragment's child fragment manager.
 */
package app.com.brd.ui.account.graph

import app.com.brd.ui.account.graph.TransactionGraphViewModel.TransactionGraphEvent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionsGraphFragmentEventCollector(
    private val fragment: TransactionsGraphFragment
) : FlowCollector<TransactionGraphEvent> {

    override suspend fun emit(value: TransactionGraphEvent) {
        // Both event kinds get the same handling: a dialog with the event's msg and an empty
        // callback.
        when (value) {
            is TransactionGraphEvent.NoTransactionFound -> DialogBox.ok(value.msg) { }
                .show(fragment.childFragmentManager)
            is TransactionGraphEvent.ShowErrorMessage -> DialogBox.ok(value.msg) { }
                .show(fragment.childFragmentManager)
        }
    }
}
