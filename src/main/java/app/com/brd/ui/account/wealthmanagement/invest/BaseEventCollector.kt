/*
 * Collects the view model's base events for the invest fragment and turns each error message into
 * an OK dialog shown in the fragment's child fragment manager.
 */
package app.com.brd.ui.account.wealthmanagement.invest

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class BaseEventCollector(private val fragment: InvestFragment) : FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(event: BaseViewModel.BaseEvent) {
        // Other event types are ignored, and the empty onClick adds no action to the dialog's
        // button.
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(msg = event.msg, onClick = { })
                .show(fragment.childFragmentManager)
        }
    }
}
