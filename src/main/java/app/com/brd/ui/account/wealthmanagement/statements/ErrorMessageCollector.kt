/*
 * Reacts to base ViewModel events by showing dialogs. Only ShowErrorMessage events produce an OK
 * dialog carrying the event's message, shown on the fragment's child fragment manager. Every other
 * event is ignored.
 */
package app.com.brd.ui.account.wealthmanagement.statements

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

// Collector for ViewModel Events
internal class ErrorMessageCollector(private val fragment: FundsStatementFragment) :
        FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(
                    msg = value.msg
            ) { dismissErrorCallback() }.show(fragment.childFragmentManager)
        }
    }

    companion object {
        /**
         * Returns Unit and does nothing else. Both the dialog's button and DismissErrorAction
         * route to it.
         */
        fun dismissErrorCallback() = Unit
    }
}
