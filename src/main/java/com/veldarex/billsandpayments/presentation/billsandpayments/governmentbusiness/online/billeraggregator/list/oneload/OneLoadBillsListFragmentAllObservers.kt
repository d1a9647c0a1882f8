/*
 * Handles view model events by showing an OK dialog with the event's message; every other event
 * type is ignored.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

// Shows error messages coming from the view model in a dialog on the fragment.
internal class OneLoadBillsListFragmentAllObservers(private val fragment: OneLoadBillsListFragment) {

    suspend fun invoke(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // Shown through the child fragment manager, tying the dialog to this fragment.
            DialogBox.ok(
                msg = event.msg,
                onClick = { okCallback() }
            ).show(fragment.childFragmentManager)
        }
    }

    /**
     * Pressing OK triggers no extra action.
     */
    private fun okCallback() = Unit
}
