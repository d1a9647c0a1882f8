/*
 * Sends, from a coroutine, an event that opens the schedule-payment screen with scheduleBill and
 * the selected package's formatted load amount and name.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import androidx.lifecycle.viewModelScope
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.formatAmount
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddBundlePayeeConfirmVM : BaseViewModel() {

    fun onScheduleClicked(): Job = viewModelScope.launch {
        _addBillConfirmEventsChannel.send(
            AddBundlePayeeConfirmEvent.NavigateToSchedulePaymentScreen(
                scheduleBill,
                _bundlePayment.value!!.packagesModel?.LOAD.toString().formatAmount(),
                _bundlePayment.value?.packagesModel?.NAME ?: ""
            )
        )
    }
}
