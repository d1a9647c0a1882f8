/*
 * Fetches the details of the selected mobile postpaid bill through the payments repository and
 * publishes them to the screen's state. The launched coroutine shows a loader, sends fields read
 * from postpaidBillModel, then either updates the telco flag, the payable amount and the bill id,
 * or sends an error event.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class MobilePayeeDetailsViewModel(val repoPay: PaymentsRepo) : BaseViewModel() {

    /*
     *   Purpose: Uses the bill information of selected mobile postpaid company
     */
    private fun callDetailMobileLoadData(): Job {
        return vmScopeLaunch {
            showLoader()
            // Any missing bill field is sent as an empty string, and the id also goes through
            // trimDot first.
            val result = repoPay.detailMobileBillLoadData(
                (postpaidBillModel.value?.bill?.ttId ?: "").trimDot(),
                postpaidBillModel.value?.bill?.accessKey ?: "",
                postpaidBillModel.value?.bill?.companyName ?: "",
                postpaidBillModel.value?.bill?.consumerNo ?: "",
            )
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    hideLoader()
                    // A Success result can still carry a failed response; in that case its return
                    // message becomes the error event and no state is updated.
                    if (data.response.isSuccessful()) {
                        _isTelcoJazz.value = data.isTelcoJazz
                        // The payable amount is stored as text, using its toString form.
                        _amountPayable.value = data.payableAmount.toString()
                        _postPaidBillId.value = data.postPaidBillId
                    } else {
                        sendErrorEvent(data.strReturnMessage)
                    }
                }
                is Result.Error -> sendErrorEvent(result.error)
            }
        }
    }
}
