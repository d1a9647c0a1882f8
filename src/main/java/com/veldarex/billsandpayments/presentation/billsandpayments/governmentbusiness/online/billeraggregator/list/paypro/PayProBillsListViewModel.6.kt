/*
 * Turns a delete tap on a bill into a one-shot event that asks for a delete confirmation dialog
 * for that bill.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

class PayProBillsListViewModel : BaseViewModel() {

    /**
     * The single extra buffer slot lets an emit finish without waiting for a slow collector, and
     * with no replay an event emitted while nothing collects is not kept.
     */
    private val _events = MutableSharedFlow<Events>(extraBufferCapacity = 1)

    sealed class Events {
        data class ShowDeleteConfirmationDialog(
            val bill: GetOneBillPaymentLists.DtOneBillList
        ) : Events()
    }

    /**
     * Returns the launched Job so the caller can wait for or cancel the emission.
     */
    fun onDeleteClicked(bill: GetOneBillPaymentLists.DtOneBillList): Job =
        vmScopeLaunch {
            _events.emit(Events.ShowDeleteConfirmationDialog(bill))
        }
}
