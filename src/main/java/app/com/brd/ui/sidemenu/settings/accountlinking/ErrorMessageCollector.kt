/*
 * Turns error-message events from a view-model event flow into an OK dialog, shown through the
 * owning fragment's child fragment manager.
 */
package app.com.brd.ui.sidemenu.settings.accountlinking

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(
        private val owner: LinkUnlinkAccountFragment
) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        // Any other event type is dropped with no effect.
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // show alert
            DialogBox.ok(value.msg) { }
                    .show(owner.childFragmentManager)
        }
    }
}
