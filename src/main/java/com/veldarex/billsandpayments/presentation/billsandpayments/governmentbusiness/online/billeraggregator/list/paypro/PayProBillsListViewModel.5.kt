/*
 * Holds a navigation model tagged with the PayPro entry point and sends one-shot events to the
 * bill list screen. The events cover a loaded biller list, payment navigation, an error message
 * and edit navigation. A click on edit copies the shared model with fields from the chosen bill
 * and emits it as the edit-screen event.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import com.veldarex.shared.extensions.vmScopeLaunch

class PayProBillsListViewModel : BaseViewModel() {
    private val entryPoint = BillAggregatorEntryPoints.PayProEntryPoint

    /**
     * Every event built from this model carries the PayPro entry point name.
     */
    val model = BillAggregatorNavModel(
        entryPoint = entryPoint.name,
    )

    sealed class Events {
        data class InitializeSuccess(
            val searchAny: List<BillerData>,
            val searchCat: List<BillerCatData>,
        ) : Events()

        data class NavigateAggregatorPaymentScreen(
            val model: BillAggregatorNavModel,
        ) : Events()

        data class ShowErrorMessage(
            val message: Int,
        ) : Events()

        data class NavigateAggregatorEditBillScreen(
            val model: BillAggregatorNavModel,
        ) : Events()
    }

    /**
     * The bill's nick becomes billName and its consumer number becomes fullName.
     */
    fun onEditClicked(item: GetOneBillPaymentLists.DtOneBillList) = vmScopeLaunch {
        _events.emit(
            Events.NavigateAggregatorEditBillScreen(
                model.copy(
                    billName = item.nick,
                    fullName = item.consumerNumber,
                ),
            ),
        )
    }
}
