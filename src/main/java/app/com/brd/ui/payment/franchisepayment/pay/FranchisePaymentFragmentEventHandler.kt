package app.com.brd.ui.payment.franchisepayment.pay

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

class FranchisePaymentFragmentEventHandler(private val fragment: FranchisePaymentFragment) {

    // Shows error events from the view model in a dialog; other events are ignored.
    suspend fun invoke(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(event.msg) {
            }.show(fragment.childFragmentManager)
        }
    }
}
