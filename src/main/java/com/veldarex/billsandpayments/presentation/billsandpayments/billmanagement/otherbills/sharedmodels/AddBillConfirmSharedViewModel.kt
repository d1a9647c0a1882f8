package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import android.os.Bundle
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class AddBillConfirmSharedViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo,
    private val repoOTP: OTPRepo,
) : BaseViewModel() {
    private val _bill = MutableLiveData<AddBillModel>()
    val bill: LiveData<AddBillModel> get() = _bill
    private val addBillConfirmEventsChannel = Channel<AddBillConfirmEvent>()
    val addBillConfirmEvents = addBillConfirmEventsChannel.receiveAsFlow()
    val canSchedule = MutableStateFlow(false)
    private var scheduleBill: SGPayToAccount.Table? = null
    private val vmTcAccessKey: String

    init {
        // The saved-state key is stored encoded and decoded at runtime.
        val decoded = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4, charArrayOf(), decoded)
        _bill.value = savedStateHandle[(decoded[0] as String).intern()]
        vmTcAccessKey = if (!_bill.value!!.isUBLBill) _bill.value!!.bill!!.tcAccessKey!!
                        else _bill.value!!.ublBill!!.tcAccessKey!!
    }

    // The events that the confirm screen's collector handles and the pieces send.
    sealed class AddBillConfirmEvent {
        class ShowErrorMessage(val msg: String) : AddBillConfirmEvent()
        object OTPGenerated : AddBillConfirmEvent()
        class ShowBillAddedMessage(val msg: String) : AddBillConfirmEvent()
        class ShowBillAddedMessageWithSchedule(val msg: String) : AddBillConfirmEvent()
        class NavigateToPayScreen(val bill: GetBill.GNBBill) : AddBillConfirmEvent()
        class NavigateToSchedulePaymentScreen(val id: Int, val bundle: Bundle) : AddBillConfirmEvent()
    }

    companion object {
        private var decodeCallCount: Int = 0
        private var decodeCallFrame: Int = 1
        private var firstFlag: Boolean = true
        private var secondFlag: Boolean = true
        private var counter: Int = 0
        private var frameCounter: Int = 1
        private val encodedBytes: ByteArray = byteArrayOf()
        private val bytesKey: Int = 79
        private var encodedChars: CharArray = charArrayOf()
        private var firstChar: Char = Char(0xB626)
        private var secondChar: Char = Char(0x96C8)
        private var thirdChar: Char = Char(0x1678)
        private var fourthChar: Char = Char(0xA4F3)
        private var seedValue: Int = 2083946479

        // Writes a decoded value into out[0]; its table is hidden data, not part of this build.
        private fun decodeString(seed: Int, chars: CharArray, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }
}
