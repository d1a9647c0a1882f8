package app.com.brd.ui.account.wealthmanagement.reviewpayment

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class ErrorEventCollector(private val fragment: InvestmentReviewPaymentFragment) :
    FlowCollector<BaseViewModel.BaseEvent> {

    /**
     * Events other than ShowErrorMessage are dropped. Each error message opens a new OK dialog on
     * the child fragment manager.
     */
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // Only the message and the OK callback are given; the other dialog options keep their defaults
            DialogBox.ok(
                value.msg
            ) {}.show(fragment.childFragmentManager)
        }
    }
}
