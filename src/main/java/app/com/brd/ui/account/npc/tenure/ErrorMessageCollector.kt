/*
 * Collects base view model events and shows each error message in an OK dialog on the fragment's
 * child fragment manager, ignoring every other event type.
 */
package app.com.brd.ui.account.npc.tenure

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(private val fragment: NpcTenureFragment) :
    FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(event: BaseViewModel.BaseEvent) {
        when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // The empty callback means closing the dialog triggers nothing further.
                val dialog = DialogBox.ok(event.msg) {}
                dialog.show(fragment.childFragmentManager)
            }
            else -> {}
        }
    }
}
