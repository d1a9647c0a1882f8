/*
 * Turns an error-message event into an OK dialog on this fragment; every other base event is
 * ignored.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

fun AddMobilePayeeFragment.handleEvent(event: BaseViewModel.BaseEvent) {
    when (event) {
        is BaseViewModel.BaseEvent.ShowErrorMessage -> {
            // The dialog goes through childFragmentManager, so the fragment itself owns it.
            DialogBox.ok(event.msg) {
                // nothing to do when the dialog's button is pressed
            }.show(childFragmentManager)
        }
    else -> {}
    }
}
