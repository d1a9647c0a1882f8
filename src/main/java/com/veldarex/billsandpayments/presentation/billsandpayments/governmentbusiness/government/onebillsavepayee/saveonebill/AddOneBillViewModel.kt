package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow

class AddOneBillViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    // Saved-state keys are decoded at runtime
    private val data = savedStateHandle.get<GetBillData.GnbBillList>(
        arrayOfNulls<Any>(1).also {
            decodeString(4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf(), it)
        }.let { (it[0] as String).intern() }
    )!!

    private val billData = savedStateHandle.get<GetBillData>(
        arrayOfNulls<Any>(1).also {
            decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 9, charArrayOf(), it)
        }.let { (it[0] as String).intern() }
    )!!


    val repoPay: PaymentsRepoImpl by lazy { createRepoPayImpl() }

    private fun createRepoPayImpl() = PaymentsRepoImpl()


    private val _addedOneBillList =
        MutableStateFlow<List<GetOneBillPaymentList.GnbBillListDTO?>?>(null)

    val addedOneBillList: StateFlow<List<GetOneBillPaymentList.GnbBillListDTO?>?> =
        _addedOneBillList.asStateFlow().onStart { getOneBillPaymentList() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), null)


    val noDataFound = MutableStateFlow(false)

    private val addOneBillEventsChannel = Channel<AddOneBillListEvent>()
    val addOneBillEvents =
        addOneBillEventsChannel.receiveAsFlow()


    sealed class AddOneBillListEvent() {

    }

    companion object {
        @JvmField
        val ONE_BILL_TOPUP: String

        @JvmField
        val ONE_BILL_INVOICE: String

        // Constants are decoded at runtime
        init {
            initDecoder()
            val topupResult = arrayOfNulls<Any>(1)
            decodeString(11 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), topupResult)
            ONE_BILL_TOPUP = (topupResult[0] as String).intern()
            val invoiceResult = arrayOfNulls<Any>(1)
            decodeString(AndroidCharacter.getMirror('0').code - 34, charArrayOf(), invoiceResult)
            ONE_BILL_INVOICE = (invoiceResult[0] as String).intern()
        }
    }


}
