/*
 * Fetches prepaid services from the payment repository in a view-model coroutine, showing a loader
 * until the result arrives. A successful response with a non-empty bill list is stored, and then
 * the card number goes to getCardDetails. Other outcomes send an error event on the channel.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel

class AddWizTopUpViewModel : BaseViewModel() {

    /**
     * Rendezvous capacity makes each send suspend until a receiver takes the event.
     */
    private val addWizTopUpEventsChannel = Channel<AddWizTopUpEvents>(Channel.RENDEZVOUS)
    /**
     * Each successful fetch appends a whole list, so repeated calls keep the earlier lists.
     */
    private val gnbBillList = arrayListOf<List<PrepaidServices.GnbBillList>>()

    fun getWizPrepaidServices(cardNo: String) = vmScopeLaunch {
        showLoader()
        when (val result = getRepoPay().getPrepaidServices()) {
            is Result.Success -> {
                hideLoader()
                val prepaidServices = result.data
                // A response code starting with '0' means success
                if (prepaidServices.response?.get(0) == '0') {

                    // A null or empty bill list ends the call silently, with nothing stored, no
                    // card lookup and no event.
                    if (!prepaidServices!!.datasetWIZZ!!.gnbBillList.isNullOrEmpty()) {
                        val prepaidServicesList = prepaidServices!!.datasetWIZZ!!.gnbBillList!!
                        gnbBillList.add(prepaidServicesList)

                        getCardDetails(cardNo)
                    }
                } else {
                    addWizTopUpEventsChannel.send(AddWizTopUpEvents.ShowErrorMessage(prepaidServices.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                addWizTopUpEventsChannel.send(AddWizTopUpEvents.ShowErrorMessage(result.error))
            }
        }
    }

}
