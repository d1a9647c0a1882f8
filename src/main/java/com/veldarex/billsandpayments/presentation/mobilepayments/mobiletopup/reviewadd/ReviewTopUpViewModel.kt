package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.models.TopUpModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ReviewTopUpViewModel(
    savedStateHandle: SavedStateHandle,
    val otpRepo: OTPRepo,
    val paymentsRepo: PaymentsRepo,
    val mobilePaymentsRepo: MobilePaymentsRepo
) : BaseViewModel() {

    private val _data: TopUpModel = run {
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            KeyEvent.getMaxKeyCode() shr 16,
            ((ViewConfiguration.getScrollBarSize() shr 8) + 52740).toChar(),
            Gravity.getAbsoluteGravity(0, 0) + 9,
            decoded
        )
        savedStateHandle.get<TopUpModel>((decoded[0] as String).intern())!!
    }
    val data: LiveData<TopUpModel> = MutableLiveData(_data)

    private var scheduleTransferDropdown: ScheduleTransferDropdown? = null

    lateinit var bill: SGPayToAccount.Table

    private val reviewTopUpEventsChannel = Channel<ReviewTopUpEvents>()

    val reviewTopUpEvents: Flow<ReviewTopUpEvents> = reviewTopUpEventsChannel.receiveAsFlow()

    val canSchedule = MutableStateFlow(false)
}
