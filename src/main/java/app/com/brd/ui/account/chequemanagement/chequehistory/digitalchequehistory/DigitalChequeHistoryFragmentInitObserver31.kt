/*
 * Shows an error dialog for base view-model events from the digital cheque history fragment. Only
 * the error-message case acts; all other events are ignored.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal class DigitalChequeHistoryFragmentInitObserver31(
    private val fragment: DigitalChequeHistoryFragment
) {
    suspend operator fun invoke(event: BaseViewModel.BaseEvent) {
        when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // The dialog shows the event's message and is placed in the fragment's child
                // fragment manager, so it is tied to the fragment rather than its activity. Its OK
                // callback does nothing.
                DialogBox.ok(
                    event.msg
                ) {}.show(fragment.childFragmentManager)
            }

            else -> {}
        }
    }
}
