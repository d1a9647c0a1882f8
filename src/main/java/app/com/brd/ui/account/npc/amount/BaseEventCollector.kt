/*
 * Shows a base view-model error event as an OK dialog on the fragment's child fragment manager;
 * every other base event is ignored.
 */
package app.com.brd.ui.account.npc.amount

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

internal class BaseEventCollector(private val fragment: NpcAmountFragment) :
    FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(value.msg) {}.show(fragment.childFragmentManager)
        }
    }
}
