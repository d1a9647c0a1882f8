/*
 * Fetches online bills for the access key in the navigation model, then either emits them sorted
 * by biller name or sends an error event with the returned message.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

class PayProBillsListViewModel(
    val model: BillAggregatorNavModel,
) : BaseViewModel() {

    fun getOnlineBillsList() = vmScopeLaunch {
        showLoader()
        val result = repoPay.getOnlineBillsList(model.accessKey)

        when (result) {
            is Result.Success -> {
                hideLoader()
                val filteredList = result.data.toDomainModel()
                // A successful network result can still carry a failed response status; that case
                // sends the response's own return message as an error instead of a list.
                if (filteredList.response.isSuccessful()) {
                    // Names "Water" and "Electric" are emitted as "Electric", "Water".
                    _addedBillsList.emit(filteredList.dtOneBillList.sortedBy { it.billerName })
                } else {
                    sendErrorEvent(filteredList.strReturnMessage)
                }
            }

            is Result.Error -> {
                // Transport-level failure, reported with the error the result carries.
                sendErrorEvent(result.error)
            }
        }
    }
}
