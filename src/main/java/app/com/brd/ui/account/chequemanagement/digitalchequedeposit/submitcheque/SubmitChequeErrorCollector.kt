/*
 * Shows error events from the base view model as an OK dialog over the submit cheque fragment, and
 * ignores every other base event.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.submitcheque

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitChequeErrorCollector(
    private val fragment: SubmitChequeFragment,
) : FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The OK callback is empty, so dismissing the dialog does nothing more; showing it
            // through the child fragment manager ties it to this fragment.
            DialogBox.ok(value.msg) {}.apply {
                show(this@SubmitChequeErrorCollector.fragment.childFragmentManager)
            }
        }
    }
}
