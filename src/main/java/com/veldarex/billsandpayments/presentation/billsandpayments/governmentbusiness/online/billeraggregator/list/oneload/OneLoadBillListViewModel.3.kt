/*
 * Backs a bill-list screen: when a saved payee is tapped, it sends the payee's consumer number and
 * the navigation model's type name to an inquiry in the payments repository. A good result emits a
 * navigation event carrying a copy of the model filled with the inquiry's first record. A failed
 * response status emits an alert with the server's message, and repository errors are handed to
 * the base class.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class OneLoadBillListViewModel(
    private val repoPay: PaymentsRepoImpl,
) : BaseViewModel() {

    /**
     * Supplies the type name sent with each inquiry and is the template for the navigation copy,
     * so fields not set in that copy carry over unchanged.
     */
    val model: BillAggregatorNavModel

    /*
     * Loads the inquiry for the clicked payee, then either navigates to the
     * pay-bill screen or shows the returned message in an alert.
     */
    fun onPayeeClicked(payload: GetOneBillPaymentLists.DtOneBillList): Job =
        vmScopeLaunch {
            showLoader()

            when (val result = repoPay.getFBRSInquiry(payload.consumerNumber, model.typeName)) {
                is Result.Success -> {
                    hideLoader()

                    val dataset = result.data.toDomainModel()

                    // A successful call can still return a failed response status, and that case
                    // goes to the alert instead of navigating.
                    if (dataset.response.isSuccessful()) {

                        // All three values come from the first record, and first() throws on an
                        // empty list, so a successful response must hold at least one record.
                        _events.emit(
                            Events.NavigateToAggregatorPayBillScreen(
                                model.copy(
                                    nicName = payload.nick,
                                    consumerName = dataset.dataset.first().consumerName,
                                    consumerNumber = payload.consumerNumber,
                                    dueDate = dataset.dataset.first().formattedDate,
                                    amount = dataset.dataset.first().payableAmount,
                                )
                            )
                        )

                    } else {
                        _events.emit(Events.ShowAlertDialog(dataset.strReturnMessage))
                    }
                }

                is Result.Error -> {
                    // The error is passed on unchanged for the base class to present.
                    sendErrorEvent(result.error)
                }
            }
        }
}
