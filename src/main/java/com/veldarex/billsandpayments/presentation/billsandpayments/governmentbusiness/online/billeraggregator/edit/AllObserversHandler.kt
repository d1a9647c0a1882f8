package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

// Shows error messages sent by the view model in a dialog on the edit bill screen.
internal class AllObserversHandler(private val owner: AggregatorEditBillFragment) {
    suspend fun handle(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            val showErrorDialog = DialogBox.ok(event.msg) { dismissResult() }
            showErrorDialog.show(owner.childFragmentManager)
        }
    }

    // The dialog's button only closes it; nothing else happens.
    private fun dismissResult() {
    }
}
