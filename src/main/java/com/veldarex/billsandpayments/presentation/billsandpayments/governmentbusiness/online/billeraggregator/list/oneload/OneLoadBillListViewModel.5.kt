/*
 * Deletes one saved bill for the current navigation model through repoPay and turns the outcome
 * into UI events. A loader is shown first. A transport success is then checked again against the
 * response status. That status picks either the delete-success dialog event or an error event
 * carrying the server's message. A transport failure sends its error straight on.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch

/**
 * The ttId in model is sent with every delete, so this view model serves a single aggregator
 * context.
 */
class OneLoadBillListViewModel(
    val model: BillAggregatorNavModel,
) : BaseViewModel() {

    // Deletes a bill
    fun deleteBill(dtBill: GetOneBillPaymentLists.DtOneBillList) = vmScopeLaunch {
        showLoader()
        // The selected bill's consumer number and nick identify which entry to remove.
        when (val result = repoPay.deleteBill(
            ttId = model.ttId.trimDot(), //Ex: 16605856.00 to 16605856
            consumerNumber = dtBill.consumerNumber,
            consumerNick = dtBill.nick
        )) {
            is Result.Success -> {
                hideLoader()

                // Mapped the response to domain model of GenericModel
                result.data.toDomainModel().let { genericModel ->
                    if (genericModel.response.isSuccessful()) {
                        _events.emit(
                            OneLoadBillListViewModel.Events.ShowDeleteSuccessDialog
                        )
                    } else {
                        genericModel.strReturnMessage.apply {
                            // The server's return message becomes the error text shown to the
                            // user.
                            sendErrorEvent(error = this)
                        }
                    }
                }
            }

            is Result.Error -> {
                // Transport or network failures are forwarded as they are, with no mapping.
                sendErrorEvent(result.error)
            }
        }
    }
}
