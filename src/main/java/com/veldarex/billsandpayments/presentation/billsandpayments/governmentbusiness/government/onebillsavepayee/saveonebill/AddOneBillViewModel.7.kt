/*
 * Holds a view model whose own body declares only a sealed event type, which carries a selected
 * bill toward its edit screen.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList

class AddOneBillViewModel : BaseViewModel() {
    /**
     * Being sealed, a `when` over these events can be exhaustive, so adding a subclass forces each
     * such `when` to handle it.
     */
    sealed class AddOneBillListEvent {
        // Opens the edit screen for the given bill.
        data class NavigateToEditOneBillScreen(
            val bill: GetOneBillPaymentList.GnbBillListDTO,
        ) : AddOneBillListEvent()
    }
}
