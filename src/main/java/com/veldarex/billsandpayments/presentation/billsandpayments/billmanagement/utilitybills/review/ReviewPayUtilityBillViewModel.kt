/*
 * Holds the PayBillModel from ReviewPayUtilityBillFragmentArgs and handles proceed, resend, pay
 * and schedule for one utility bill. Unlike the other-bills review, a successful payment goes out
 * on the base class's event channel as a success dialog model, and errors go through
 * sendErrorEvent. This file also defines payBillSubmit and toSuccessModel, which
 * ReviewPayBillViewModel imports, so changing either one affects both review screens.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Review of one utility bill before it is paid: written from ReviewPayUtilityBillFragment (bill, canSchedule,
 * onProceedToPayClicked, onScheduleClicked, its events), its Args (billModel) and the pay screen that opens it.
 */
class ReviewPayUtilityBillViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    /**
     * The model is read through the generated Args from the saved state, under billModel, when the
     * view model is built.
     */
    private val _bill = MutableLiveData(ReviewPayUtilityBillFragmentArgs.fromSavedStateHandle(savedStateHandle).billModel)
    val bill: LiveData<PayBillModel> = _bill

    val canSchedule = MutableStateFlow(false)

    private val reviewPayBillEventsChannel = Channel<ReviewPayUtilityBillEvent>()
    val reviewPayBillEvents = reviewPayBillEventsChannel.receiveAsFlow()

    /**
     * With hasOtp false the bill is paid at once with an empty OTP. A missing model makes the !!
     * throw.
     */
    fun onProceedToPayClicked(): Job = vmScopeLaunch {
        if (_bill.value!!.hasOtp) reviewPayBillEventsChannel.send(ReviewPayUtilityBillEvent.ShowOTPDialog)
        else pay("")
    }

    /**
     * Shows the OTP dialog again; no new OTP is requested here.
     */
    fun onResendOtp(): Job = vmScopeLaunch {
        reviewPayBillEventsChannel.send(ReviewPayUtilityBillEvent.ShowOTPDialog)
    }

    fun pay(otp: String): Job = vmScopeLaunch {
        showLoader()
        // The model is read once, when pay starts, and the same instance feeds both the request
        // and the success model.
        val model = _bill.value!!
        when (val result = repoPay.payBillSubmit(model, otp)) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // Success goes through the base class's events, carrying the dialog model
                    // built by toSuccessModel.
                    baseEventsChannel.send(BaseEvent.ShowPaymentSuccessMessage(model.toSuccessModel()))
                } else {
                    // Sent as it stands, even when the response holds no message.
                    sendErrorEvent(result.data.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    fun onScheduleClicked(): Job = vmScopeLaunch {
        // The current model is passed to the schedule screen unchanged, so scheduling uses the
        // reviewed amount and account.
        reviewPayBillEventsChannel.send(ReviewPayUtilityBillEvent.NavigateToSchedulePaymentScreen(_bill.value!!))
    }

    /**
     * Only these two events are screen-specific; success and errors use the base class's events.
     */
    sealed class ReviewPayUtilityBillEvent {
        object ShowOTPDialog : ReviewPayUtilityBillEvent()
        class NavigateToSchedulePaymentScreen(val billModel: PayBillModel) : ReviewPayUtilityBillEvent()
    }
}

/**
 * The confirm step of a bill payment that the pay screen has started (payBill): the values of the review go
 * under the names of payBillConfirmSubmit's parameters, the OTP as the MPIN key (a guess: no file gives
 * this mapping).
 */
internal suspend fun PaymentsRepo.payBillSubmit(model: PayBillModel, otp: String) = payBillConfirmSubmit(
    SiteId = model.bill.accessKey ?: "",
    S = model.bill.tcAccessKey ?: "",
    myRemarksStr = model.amountComment.comment ?: "",
    myPurposePaySPStr = model.catCode,
    mAuthSPTitleStr = model.bill.companyName ?: "",
    myAccountTypeStr = model.account.accountNo,
    DebitBillAmountStr = model.amountComment.amount,
    DebitDueDateStr = model.bill.dueDate ?: "",
    DebitDocReferenceStr = model.bill.consumerNo ?: "",
    DebitInvoiceStr = model.bill.billId ?: "",
    IpinKeyStr = "",
    IpinAuthkeyStr = "",
    latitude = "",
    longitude = "",
    PaymentModeStr = model.paymentType,
    MpinKeyStr = otp,
    MpinAuthStr = ""
)

/**
 * Nullable fields fall back to empty strings: a bill without a nick shows "" as paidToName. The
 * sender's account number and currency come from the paying account.
 */
internal fun PayBillModel.toSuccessModel() = PaymentSuccessDialogFragment.Model(
    paidFromName = account.getCustName() ?: "",
    paidFromAccountNumber = account.accountNo,
    paidToName = bill.nick ?: "",
    paidToAccountNumber = bill.consumerNo ?: "",
    amountSent = amountComment.formattedAmount,
    currency = account.ccy
)
