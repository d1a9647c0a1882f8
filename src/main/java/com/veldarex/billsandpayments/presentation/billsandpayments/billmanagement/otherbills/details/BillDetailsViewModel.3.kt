/*
 * Fetches details for the held bill, then either publishes payability and stores the returned bill
 * id and data, or emits an error event.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class BillDetailsViewModel : BaseViewModel() {


    // Loads the details of the current bill and marks it payable when the response succeeds.
    fun detailOneBill(): Job = vmScopeLaunch {

        showLoader()

        // The bill and all four fields are force-unwrapped, so each must be set before calling;
        // the transaction id is passed through trimDot.
        when (val response = repoPay.detailOneBILLPAY(
            getBill().value!!.ttId!!.trimDot(),
            getBill().value!!.accessKey!!,
            getBill().value!!.companyName!!,
            getBill().value!!.consumerNoUnmap!!
        )) {
            is Result.Success -> {
                hideLoader()
                response.data.also {
                    // A successful call can still carry an unsuccessful response; then only
                    // payability is set false and the earlier id and data stay.
                    if (it.response.isSuccessful()) {
                        isPayable.postValue(true)
                        detailBillId = it.strBillId
                        detailBillLoadData = it
                    } else {
                        isPayable.postValue(false)
                    }
                }
            }
            is Result.Error -> {
                hideLoader()
                billDetailsEventsChannel.send(BillDetailsEvent.ShowErrorMessage(response.error))
            }
        }


    }
}
