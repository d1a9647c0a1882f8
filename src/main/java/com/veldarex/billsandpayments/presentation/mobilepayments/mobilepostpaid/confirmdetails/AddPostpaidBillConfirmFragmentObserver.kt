/*
 * Turns confirm-screen view model events into UI; only error-message events act, showing an OK
 * dialog.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.confirmdetails

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal class AddPostpaidBillConfirmFragmentObserver(private val fragment: AddPostpaidBillConfirmFragment) {
    fun onEvent(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // Hosted on the fragment's child manager; the OK callback is empty.
            DialogBox.ok(event.msg) {}.show(fragment.childFragmentManager)
        }
    }
}
