/*
 * Collects shared view-model events for the menu fragment, showing an OK dialog for error messages
 * and ignoring every other event.
 */
package app.com.brd.ui.sidemenu.display

import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class BaseEventCollector(
    private val menuFragment: MenuFragment
): FlowCollector<BaseEvent> {

    override suspend fun emit(value: BaseEvent) {
        when(value) {
            is BaseEvent.ShowErrorMessage -> {
                // The OK callback is empty, so no follow-up action runs.
                DialogBox.ok(value.msg) {}.show(menuFragment.childFragmentManager)

            }
            else -> Unit
        }
    }

}
