package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.payonebill

import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay.PayOnlineViewModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Pays a saved one-bill payee whose inquiry the list has already made: the chosen account and the
 * inquiry make the payment model, which goes on to the amount screen for a top-up, else to the review.
 */
class PayOneBillViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val payModel: PayOneBillModel = PayOneBillFragmentArgs.fromSavedStateHandle(savedStateHandle).payModel

    private val _data = MutableLiveData(payModel.data)
    val data: LiveData<GetOneBillPaymentList.GnbBillListDTO> get() = _data

    val selectedAccountPosition = MutableStateFlow(0)

    private val payOneBillEventsChannel = Channel<PayOneBillEvents>()
    val payOneBillEvents = payOneBillEventsChannel.receiveAsFlow()

    // The transaction type joins the consumer name, the date and the company code with the separators
    // that the online pay screen uses for a one-bill payment.
    fun onContinueClicked(): Job = vmScopeLaunch {
        val inquiry = payModel.dataSet!!
        val first = arrayOfNulls<Any>(1)
        PayOnlineViewModel.decodePayBillString(Color.green(0), charArrayOf(), first)
        val second = arrayOfNulls<Any>(1)
        PayOnlineViewModel.decodePayBillString(TextUtils.getCapsMode("", 0, 0), charArrayOf(), second)
        val model = PayGovernmentModel(
            bill = payModel.bill!!,
            selectedAccountPosition = selectedAccountPosition.value,
            inputConsumerNumber = payModel.data.consumerNumber.orEmpty(),
            amount = inquiry.payableAmount.orEmpty(),
            isePayOr1Bill = true,
            billId = inquiry.inquiryId.orEmpty(),
            date = currentDate(),
            transactionType = inquiry.consumerName + (first[0] as String).intern() + inquiry.formattedDate +
                (second[0] as String).intern() + payModel.data.typeName,
            nick = payModel.data.nick.orEmpty(),
            inquiry = inquiry,
        )
        payOneBillEventsChannel.send(
            if (model.isTopUp()) PayOneBillEvents.NavigateToAmountScreen(model)
            else PayOneBillEvents.NavigateToReviewScreen(model)
        )
    }

    sealed class PayOneBillEvents {
        data class NavigateToAmountScreen(val model: PayGovernmentModel) : PayOneBillEvents()
        data class NavigateToReviewScreen(val model: PayGovernmentModel) : PayOneBillEvents()
    }
}
