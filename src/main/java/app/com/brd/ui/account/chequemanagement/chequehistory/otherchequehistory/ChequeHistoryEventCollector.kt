/*
 * Collects cheque history events: an error event clears the fragment's list and shows its message
 * in an OK dialog through the child fragment manager.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.otherchequehistory

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class ChequeHistoryEventCollector(private val fragment: ChequeHistoryFragment) : FlowCollector<ChequeHistoryViewModel.ChequeHistoryEvent> {
    override suspend fun emit(value: ChequeHistoryViewModel.ChequeHistoryEvent) {
        // Only ShowErrorMessage is handled; any other event ends collection with
        // NoWhenBranchMatchedException.
        if (value !is ChequeHistoryViewModel.ChequeHistoryEvent.ShowErrorMessage) {
            throw NoWhenBranchMatchedException()
        }
        // Submitting null empties the list before the error dialog appears.
        fragment.adapter.submitList(null)
        val dialog = DialogBox.ok(value.msg) {}
        dialog.show(fragment.childFragmentManager)
    }
}
