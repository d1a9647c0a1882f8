/*
 * Turns view-model events into error dialogs: a ShowErrorMessage event opens an OK dialog showing
 * its message, and every other event type is ignored.
 */
package app.com.brd.ui.payment.qrcodepay.receive.receievemoney

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal class ReceiveMoneyErrorHandler(private val fragment: ReceiveMoneyQRFragment) {
    suspend operator fun invoke(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The dialog goes on the fragment's child fragment manager, so it is tied to that
            // fragment.
            DialogBox.ok(event.msg) {
                onDialogDismissed()
            }.show(fragment.childFragmentManager)
        }
    }

    private fun onDialogDismissed() {}
}
