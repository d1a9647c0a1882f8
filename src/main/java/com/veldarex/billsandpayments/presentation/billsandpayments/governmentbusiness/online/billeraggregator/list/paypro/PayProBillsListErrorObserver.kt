/*
 * Shows an OK dialog with the message of a ShowErrorMessage event, using the fragment's child
 * fragment manager; null and every other event type are ignored.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal fun PayProBillsListFragment.handleErrorEvent(event: BaseViewModel.BaseEvent?) {
    if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
        DialogBox.ok(event.msg) {}.show(childFragmentManager)
    }
}
