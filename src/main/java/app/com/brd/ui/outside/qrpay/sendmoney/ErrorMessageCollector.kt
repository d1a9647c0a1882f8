/*
 * Reacts to each collected base event: an error-message event opens an OK dialog with its message,
 * and every other event type is ignored.
 */
package app.com.brd.ui.outside.qrpay.sendmoney

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(private val fragment: SendMoneyQrOutsideFragment) : FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // The dialog is shown on the child fragment manager, so it is tied to this
                // fragment; its OK callback does nothing.
                DialogBox.ok(msg = value.msg) {}.show(fragment.childFragmentManager)
            }
            else -> Unit
        }
    }

}
