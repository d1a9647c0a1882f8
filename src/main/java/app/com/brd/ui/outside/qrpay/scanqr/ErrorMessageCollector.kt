/*
 * Shows each ShowErrorMessage event from a BaseViewModel event flow as an OK dialog on the scan
 * fragment's child fragment manager, and ignores every other event kind.
 */
package app.com.brd.ui.outside.qrpay.scanqr

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMessageCollector(private val fragment: ScanQRFragment) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(value.msg) { }.show(fragment.childFragmentManager)
        }
    }

}
