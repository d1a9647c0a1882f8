package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import androidx.lifecycle.LiveData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class BillDetailsViewModel : BaseViewModel() {

    val bill: LiveData<GetBill.GNBBill>

    // Copies the bill id, load data and payment type onto the current bill,
    // then asks the screen to open the pay screen for it.
    fun onPayNowClicked(): Job {
        return vmScopeLaunch {
            bill.value?.detailBillId = detailBillId
            if (::detailBillLoadData.isInitialized) {
                bill.value?.detailBillLoadData = detailBillLoadData
            }
            if (::ublPaymentType.isInitialized) {
                bill.value?.ublPaymentType = ublPaymentType
            }
            billDetailsEventsChannel.send(BillDetailsEvent.NavigateToPayScreen(bill.value!!))
        }
    }
}
