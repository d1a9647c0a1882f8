/*
 * Turns a delete tap on a bill list item into an event carrying that item, which the view model
 * emits for its screen to act on.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class OneLoadBillListViewModel : BaseViewModel() {

    // Asks the screen to confirm before the bill is deleted.
    fun onDeleteClicked(item: GetOneBillPaymentLists.DtOneBillList): Job {
        // The emit happens inside the coroutine that vmScopeLaunch starts, and the returned Job
        // lets a caller wait for it or cancel it.
        return vmScopeLaunch {
            _events.emit(Events.ShowDeleteConfirmationDialog(item))
        }
    }
}
