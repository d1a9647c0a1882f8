/*
 * Fetches the one-bill payment list from the payment repository in a coroutine and routes the
 * result into shared state. A successful response with rows goes, sorted, into _addedOneBillList
 * and the local search object. An empty successful response sets noDataFound. A failed response or
 * call error becomes a ShowErrorMessage event. The loader is shown before the call and hidden on
 * every branch.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class AddOneBillViewModel : BaseViewModel() {
    private val data: GetBillData.GnbBillList? = null
    /**
     * Becomes true only when a successful response has a null or empty dtOneBillList, and goes
     * back to false once rows arrive.
     */
    val noDataFound: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Fetches the one-bill payment list for the first payment mode's access key,
    // publishes it sorted and reports errors through the events channel.
    private fun getOneBillPaymentList(): Job = vmScopeLaunch {
        showLoader()
        getRepoPay().apply {
            // Needs at least one entry in oneBillPaymentMode, and only the first entry's accessKey
            // is sent.
            val accessKey = (billData.outDtDataset.oneBillPaymentMode[0] as GetBillData.OneBillPayMode).accessKey
            when (val result = get1BillPaymentList(accessKey)) {
                is Result.Success -> {
                    result.data.apply {
                        if (this.response.isSuccessful()) {
                            hideLoader()
                            if (dtOneBillList.isNullOrEmpty()) {
                                noDataFound.emit(true)
                            } else {
                                // The order comes from each row's hashCode, not from any field
                                // shown to the user.
                                _addedOneBillList.emit(dtOneBillList!!.sortedBy { it.hashCode() })
                                noDataFound.emit(false)
                                setLocalSearchOneBillObject(this)
                            }
                        } else {
                            hideLoader()
                            // A null strReturnMessage is sent as an empty message.
                            addOneBillEventsChannel.send(
                                AddOneBillListEvent.ShowErrorMessage(
                                    strReturnMessage ?: ""
                                )
                            )
                        }
                    }
                }
                is Result.Error -> {
                    // The error is sent before the loader is hidden, the reverse of the order in
                    // the unsuccessful-response branch.
                    addOneBillEventsChannel.send(AddOneBillListEvent.ShowErrorMessage(result.error))
                    hideLoader()
                }
            }
        }
    }

}
