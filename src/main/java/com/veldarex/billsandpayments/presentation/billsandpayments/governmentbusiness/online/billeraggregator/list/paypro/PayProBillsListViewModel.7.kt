/*
 * Deletes a saved bill through repoPay and turns the outcome into events: a successful response
 * status emits ShowDeleteSuccessDialog, and a failed status or a Result.Error sends an error
 * event. The loader is shown before the request starts.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class PayProBillsListViewModel : BaseViewModel() {

    private lateinit var model: BillAggregatorNavModel
    /**
     * Returns the launched Job so callers can cancel or join it. The bill is identified by the
     * ttId from getModel(), trimmed with trimDot, together with the item's consumerNumber and
     * nick.
     */
    fun deleteBill(item: GetOneBillPaymentLists.DtOneBillList): Job =
        vmScopeLaunch {
            showLoader()
            when (val result =
                repoPay.deleteBill(
                    getModel().ttId.trimDot(), item.consumerNumber, item.nick
                )) {
                is Result.Success -> {
                    hideLoader()
                    val response = result.data.toDomainModel()
                    // A Result.Success can still carry a failed status, so the status is checked
                    // before the delete counts as done; on failure, strReturnMessage becomes the
                    // error event.
                    response
                        .takeIf { !it.response.isSuccessful() }
                        ?.let {
                            sendErrorEvent(it.strReturnMessage)
                        }
                        ?: run {
                            _events.emit(Events.ShowDeleteSuccessDialog)
                        }
                }

                is Result.Error -> {
                    sendErrorEvent(result.error)
                }
            }
        }

}
