/*
 * Searches stored groups of prepaid bills for entries whose consumer number equals a card number,
 * and sends a pay-screen navigation event through a channel for each match.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class AddWizTopUpViewModel : BaseViewModel() {

    /**
     * Created without a capacity, so this is a rendezvous channel: each send suspends until a
     * collector receives the event.
     */
    private val addWizTopUpEventsChannel = Channel<AddWizTopUpEvents>()
    private val gnbBillList = arrayListOf<List<PrepaidServices.GnbBillList>>()

    private fun getCardDetails(cardNo: String): Job = vmScopeLaunch {
        var i = 0
        while (i < gnbBillList.size) {
            val billList = gnbBillList[i]
            // Only the first matching bill of each list is sent; the remaining lists are still searched
            var flag = false
            var j = 0
            // With lists [[A, B], [B]] and card number B, one event per list is sent, two in
            // total.
            while (j < billList.size && !flag) {
                if (cardNo == billList[j].consumerNumber) {
                    flag = true
                    addWizTopUpEventsChannel.send(AddWizTopUpEvents.NavigateToPayScreen(billList[j]))
                }
                j++
            }
            i++
        }
    }

}
