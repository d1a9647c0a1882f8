/*
 * Turns a tap on a saved payee into a bill inquiry through the payments repository and reports the
 * outcome to the screen as events. The loader is shown before the call. Only the success branch
 * hides it here. A failed call goes to sendErrorEvent. The navigation model is copied, so the nav
 * model passed in is left as it was.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class QuickPayBillsListViewModel(
    private val repoPay: PaymentsRepoImpl,
    val model: BillAggregatorNavModel
) : BaseViewModel() {


     // Looks up the payee's FBR bill and either opens the pay screen or shows the returned message.
     fun onPayeeClicked(item: GetOneBillPaymentLists.DtOneBillList): Job = vmScopeLaunch {
        showLoader()
        // The inquiry is keyed by the tapped item's consumer number and the navigation model's
        // typeName.
        when (val res = repoPay.getFBRSInquiry(item.consumerNumber,model.typeName)) {
            is Result.Success -> {
                hideLoader()
                val reponse = res.data.toDomainModel()
                // Result.Success only means the call completed, so the response's own status still
                // decides between navigating and an alert.
                if (reponse.response.isSuccessful()) {
                    // Only the first dataset entry is read, and first() throws on an empty
                    // dataset. The copy keeps every other field of model.
                    _events.emit(
                        Events.NavigateToAggregatorPayBillScreen(
                            model.copy(
                                nick = item.nick,
                                consumerName = reponse.dataset.first().consumerName,
                                consumerNumber = item.consumerNumber,
                                formattedDate = reponse.dataset.first().formattedDate,
                                payableAmount = reponse.dataset.first().payableAmount,
                            )
                        )
                    )
                } else {
                    // The alert shows the message returned in the response.
                    _events.emit(Events.ShowAlertDialog(reponse.strReturnMessage))
                }
            }

            is Result.Error -> sendErrorEvent(res.error)
        }
    }

}
