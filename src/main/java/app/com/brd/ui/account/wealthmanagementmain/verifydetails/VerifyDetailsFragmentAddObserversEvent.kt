/*
 * Handles base view-model events for this screen. Only an error-message event has an effect: an OK
 * dialog.
 */
package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal class VerifyDetailsFragmentAddObserversEvent(private val fragment: VerifyDetailsFragment) {
    suspend fun handle(event: BaseViewModel.BaseEvent) {
        when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // The dialog goes to the child fragment manager, and its empty callback does
                // nothing when the dialog is dismissed.
                DialogBox.Companion.ok(event.msg) {}.show(fragment.childFragmentManager)
            }

            // Other events need no handling on this screen.
            else -> {}
        }
    }
}
