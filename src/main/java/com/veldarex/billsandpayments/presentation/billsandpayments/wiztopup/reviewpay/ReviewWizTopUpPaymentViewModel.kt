package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.reviewpay

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.custommodel.PayWizTopUpModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ReviewWizTopUpPaymentViewModel(savedStateHandle: SavedStateHandle): BaseViewModel() {

    private val repoPay by lazy {
        createRepoPay()
    }
    private val guid: String = UUID.randomUUID().toString()

    private val _payWizTopUpModel = MutableLiveData<PayWizTopUpModel>().apply {
        // The saved-state key is decoded at runtime into the first slot of the result array
        val keyResult = arrayOfNulls<Any>(1)
        decryptString(TextUtils.getCapsMode("", 0, 0) + 1, charArrayOf(), keyResult)
        value =
            savedStateHandle.get<PayWizTopUpModel>((keyResult[0] as String).intern())!!
    }

    private var bill: SGPayToAccount.Table? = null

    val payWizTopUpModel: LiveData<PayWizTopUpModel> = _payWizTopUpModel

    private val canScheduleFlow = MutableStateFlow(false)
    val canSchedule get() = canScheduleFlow

    private val reviewWizTopUpEventsChannel = Channel<ReviewWizTopUpPaymentEvents>()
    val reviewWizTopUpPaymentEvents: Flow<ReviewWizTopUpPaymentEvents> = reviewWizTopUpEventsChannel.receiveAsFlow()

    init {
        checkIfUserCanSchedule()
    }

    companion object {
        private fun createRepoPay() = PaymentsRepoImpl()
    }
}
