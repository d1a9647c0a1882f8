package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import androidx.lifecycle.MutableLiveData
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class PayUtilityBillViewModel(
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    lateinit var bill: MutableLiveData<GetBill.GNBBill>
        private set
    lateinit var selectedAccountTypePosition: MutableStateFlow<Int>
        private set
    lateinit var selectedAccountPosition: MutableStateFlow<Int>
        private set
    lateinit var canSchedule: MutableStateFlow<Boolean>
        private set
    lateinit var isPayable: MutableStateFlow<Boolean>
        private set

    lateinit var payBillEvents: Flow<PayBillEvent>
        private set

    // Loads the bill's details and updates whether it can be paid; errors go to the error event.
    fun detailUtilityBill() = vmScopeLaunch {
        showLoader()
        val data = when (val result = repoPay.detailUtilityBillLoadData(
            bill.value?.ttId!!.trimDot(),
            bill.value?.billId!!.trimDot(),
            bill.value?.paymentStatus!!,
            bill.value?.isPayable!!.trimDot(),
            bill.value?.payableAmount!!.trimDot(),
            bill.value?.registeredConsumerId!!.trimDot()
        )) {
            is Result.Success -> result.data
            is Result.Error -> {
                sendErrorEvent(result.error)
                return@vmScopeLaunch
            }
        }
        hideLoader()
        if (data.response.isSuccessful()) {
            isPayable.value = data.btnPay
        } else isPayable.value = false
    }

    sealed class PayBillEvent

}
