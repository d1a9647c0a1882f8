/*
 * Collects base view-model events for the cheque management fragment and shows an OK dialog for
 * error-message events, ignoring all others.
 */
package app.com.brd.ui.account.chequemanagement.display

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

internal class ChequeManagementFragmentAddObservers31<T>(private val fragment: ChequeManagementFragment) : FlowCollector<T> {
    /**
     * The unchecked cast fails at runtime for any value that is not a BaseEvent.
     */
    override suspend fun emit(value: T): Unit {
        return emit(value as BaseViewModel.BaseEvent)
    }

    suspend fun emit(event: BaseViewModel.BaseEvent): Unit {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The dialog is shown on the child fragment manager, and its OK callback adds nothing.
            DialogBox.ok(event.msg) {
            }.show(fragment.childFragmentManager)
        }
    }
}
