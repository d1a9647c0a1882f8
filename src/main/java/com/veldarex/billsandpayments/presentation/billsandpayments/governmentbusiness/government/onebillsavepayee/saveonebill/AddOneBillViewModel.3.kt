/*
 * Turns a delete tap on a saved payee into an event asking for delete confirmation, sent through a
 * private channel.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class AddOneBillViewModel : BaseViewModel() {
    /**
     * With default capacity this is a rendezvous channel, so each send suspends until something
     * receives the event.
     */
    private val addOneBillEventsChannel = Channel<AddOneBillListEvent>()

    /**
     * Sending inside the launched coroutine keeps the caller from waiting, and the returned Job
     * can cancel a send still pending.
     */
    fun onDeleteClick(payee: GetOneBillPaymentList.GnbBillListDTO): Job = vmScopeLaunch {
        addOneBillEventsChannel.send(AddOneBillListEvent.ShowConfirmationForDeletePayee(payee))
    }

    sealed class AddOneBillListEvent() {
        /**
         * Carries the payee whose deletion needs confirming.
         */
        class ShowConfirmationForDeletePayee(
            val payee: GetOneBillPaymentList.GnbBillListDTO
        ) : AddOneBillListEvent()
    }
}
