/*
 * Turns base view-model events into UI for one fragment; only an error-message event has an
 * effect, showing an OK dialog with its text.
 */
package app.com.brd.ui.account.wealthmanagementmain.display

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal class WealthManagementMainDisplayEventHandler(
        private val fragment: WealthManagementMainDisplayFragment
) {
    suspend fun handle(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // Confirming the error dialog needs no further action.
            DialogBox.ok(event.msg) {}.show(fragment.childFragmentManager)
        }
    }
}
