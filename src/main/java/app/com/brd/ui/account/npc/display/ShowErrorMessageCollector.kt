/*
 * Shows an OK dialog for each error event from the base view model, using the fragment's child
 * fragment manager.
 */
package app.com.brd.ui.account.npc.display

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class ShowErrorMessageCollector(private val fragment: NpcDisplayFragment) :
    FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        // Any other base event is ignored here.
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(value.msg) {}.show(
                fragment.childFragmentManager
            )
        }
    }
}
