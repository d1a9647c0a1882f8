/*
 * Shows each ShowErrorMessage event from a BaseViewModel flow as an OK dialog carrying the event's
 * message, attached to the fragment's child fragment manager.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.reviewpay

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMessageCollector<T>(private val fragment: ReviewRepatriateFragment): FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        // Every other event type is ignored, so collection goes on with no effect.
        when(value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> value.let {
                DialogBox.ok(it.msg).show(fragment.childFragmentManager)
            }
            else -> Unit
        }
    }
}
