package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

// Shows an OK dialog with the message of an error event.
fun AddISPBillFragment.observeEvent(event: BaseViewModel.BaseEvent) {
  if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
    val dialog = DialogBox.ok(
          msg = event.msg,
    ) {}
    dialog.show(childFragmentManager)
  }
}
