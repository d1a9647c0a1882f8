/*
 * Turns base view-model events into UI: a ShowErrorMessage event opens an OK dialog with its
 * message on the fragment's child fragment manager, and every other event is ignored.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputdetails

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class SAInputDetailsErrorCollector(
    private val fragment: SAInputDetailsFragment
) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(event: BaseViewModel.BaseEvent) {
        when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // Dismissing this dialog runs no extra action.
                DialogBox.ok(
                    msg = event.msg,
                    onDismiss = {}
                ).show(fragment.childFragmentManager)
            }
            else -> Unit
        }
    }
}
