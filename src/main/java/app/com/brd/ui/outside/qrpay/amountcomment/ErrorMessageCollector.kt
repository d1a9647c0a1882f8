/*
 * Shows each ShowErrorMessage event as an OK dialog on the fragment's child fragment manager and
 * ignores every other event type.
 */
package app.com.brd.ui.outside.qrpay.amountcomment

import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(
    private val fragment: OutsideQrAmountCommentFragment
) : FlowCollector<BaseEvent> {
    override suspend fun emit(value: BaseEvent) {
        when (value) {
            is BaseEvent.ShowErrorMessage -> {
                // The dialog's OK action is an empty lambda, so confirming only closes it.
                DialogBox.ok(value.msg) {}.show(fragment.childFragmentManager)
            }
            else -> {}
        }
    }
}
