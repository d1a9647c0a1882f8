/*
 * Holds the bill for a details screen as read-only LiveData and defines an event carrying a
 * message for confirming the bill's deletion.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill

class BillDetailsViewModel(

) : BaseViewModel() {
    /**
     * Exposed as read-only LiveData; it holds no value until one is set.
     */
    val bill: LiveData<GetBill.GNBBill> = MutableLiveData()

    sealed class BillDetailsEvent {
        data class ShowConfirmationForDeleteBill(
            val msg: String
        ) : BillDetailsEvent()
    }
}
