package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.graphics.Color
import android.text.AndroidCharacter
import android.util.TypedValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow

class PayeeDetailsWizTopUpViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    private val _gnbBillList = MutableLiveData<PrepaidServices.GnbBillList>()
    val table: LiveData<PrepaidServices.GnbBillList> = _gnbBillList

    private val repoPay by lazy { createPaymentsRepo() }

    private val payeeDetailsWizTopUpEventsChannel =
        Channel<PayeeDetailsWizTopUpEvents>(Channel.RENDEZVOUS)

    val payeeDetailsWizTopUpEvents: Flow<PayeeDetailsWizTopUpEvents> =
        payeeDetailsWizTopUpEventsChannel.receiveAsFlow()

    init {
        // Decodes the saved-state key under which the bill list is stored.
        val os = arrayOfNulls<Any>(1)
        decodeChars(Color.blue(0) + 176, CharArray(0), AndroidCharacter.getMirror('0').code - 37,
            9 - TypedValue.complexToFloat(0).compareTo(0.0f),
            true, os)
        _gnbBillList.value = savedStateHandle[(os[0] as String).intern()]
    }

    private fun createPaymentsRepo(): PaymentsRepoImpl = PaymentsRepoImpl()

}
