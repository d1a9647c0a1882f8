/*
 * Collects base view-model events for the QR generator fragment and turns each ShowErrorMessage
 * into an OK dialog carrying its message; every other event type is ignored.
 */
package app.com.brd.ui.outside.qrpay.generateqr

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEventCollector(
    private val fragment: DefaultAccountQrGeneratorFragment
) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            val alertDialog = DialogBox.ok(
                value.msg,
                onDismiss = {
                })
            // Shown through the fragment's child fragment manager, so the dialog belongs to that
            // fragment; dismissing it does nothing further.
            alertDialog.show(fragment.childFragmentManager)
        }
    }
}
