/*
 * Holds view-model state for paying a utility bill and declares the event for navigating to that
 * bill's detail.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import androidx.lifecycle.MutableLiveData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill

class PayUtilityBillViewModel : BaseViewModel() {

    private val bill: MutableLiveData<GetBill.GNBBill> = MutableLiveData()

    sealed class PayBillEvent {
        // The bill model is nullable, so whatever handles this event must cope with having no
        // bill.
        data class NavigateToBillDetail(val billDetailModel: GetBill.GNBBill?): PayBillEvent()
    }

}
