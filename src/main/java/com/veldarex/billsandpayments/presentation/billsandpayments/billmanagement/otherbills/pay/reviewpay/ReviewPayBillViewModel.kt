/*
 * Holds the PayBillModel handed in under billModel and turns the review screen's taps into one-off
 * events. Proceeding either asks for an OTP or pays at once, depending on the model's hasOtp. pay
 * sends the model and OTP through payBillSubmit and reports either success, with a card-only
 * variant carrying the success dialog model, or an error message. Every event goes through one
 * channel read as a flow, so each event reaches just one collector.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.reviewpay

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review.payBillSubmit
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review.toSuccessModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Review of another bill (card, own-bank, ISP) before it is paid: written from ReviewPayBillFragment and its
 * collector (bill, canSchedule, onProceedToPayClicked, pay, onResendOtp, onScheduleClicked and the events they
 * handle) and from the pay, payment-type and card-amount screens that hand it a PayBillModel.
 */
class ReviewPayBillViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    // The argument's name as its utility-bill sibling's Args names it (no Args class for this screen exists).
    private val _bill = MutableLiveData<PayBillModel>(savedStateHandle.get<PayBillModel>(BILL_MODEL))
    /**
     * A read-only view of _bill. The value is null when the saved state held no model under
     * billModel.
     */
    val bill: LiveData<PayBillModel> = _bill

    val canSchedule = MutableStateFlow(false)

    /**
     * This is a rendezvous channel: send suspends until the collector receives. Events raised
     * while nothing collects wait in their coroutine instead of being dropped.
     */
    private val reviewPayBillEventsChannel = Channel<ReviewPayBillEvent>()
    val reviewPayBillEvents = reviewPayBillEventsChannel.receiveAsFlow()

    fun onProceedToPayClicked(): Job = vmScopeLaunch {
        // With hasOtp false, the payment is submitted at once with an empty OTP, which
        // payBillSubmit sends as MpinKeyStr. Both paths throw if no bill was passed in.
        if (_bill.value!!.hasOtp) reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowOTPDialog)
        else pay("")
    }

    /**
     * Resending only shows the OTP dialog again; no generation request is made here.
     */
    fun onResendOtp(): Job = vmScopeLaunch {
        reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowOTPDialog)
    }

    fun pay(otp: String): Job = vmScopeLaunch {
        // The loader is shown before the call and hidden in both result branches before any event
        // is sent.
        showLoader()
        val model = _bill.value!!
        when (val result = repoPay.payBillSubmit(model, otp)) {
            is Result.Success -> {
                hideLoader()
                // Result.Success only means the call returned. The response's own status decides
                // between a success event and an error event.
                if (result.data.response.isSuccessful()) {
                    // The currency comes from the paying account, and the amount is the already
                    // formatted text from amountComment.
                    val currency = model.account.ccy
                    val amount = model.amountComment.formattedAmount
                    // Only CREDIT_CARD bills get the event carrying toSuccessModel's dialog model;
                    // every other type gets the plain currency-and-amount event.
                    reviewPayBillEventsChannel.send(
                        if (model.bill.billType == BillType.CREDIT_CARD)
                            ReviewPayBillEvent.ShowTransactionSuccessMessageForCreditCard(currency, amount, model.toSuccessModel())
                        else ReviewPayBillEvent.ShowTransactionSuccessMessage(currency, amount)
                    )
                } else {
                    // A missing return message becomes an empty string, so the error event is
                    // still sent.
                    reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowErrorMessage(result.data.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * Scheduling does not navigate directly; it raises the VPIN event, and the screen handles the
     * rest.
     */
    fun onScheduleClicked(): Job = vmScopeLaunch {
        reviewPayBillEventsChannel.send(ReviewPayBillEvent.NavigateToVPINScheduleWithPayment)
    }

    /**
     * These are the one-off events the review screen's collector handles. The bill-carrying ones
     * hold their values as plain properties.
     */
    sealed class ReviewPayBillEvent {
        class ShowErrorMessage(val msg: String) : ReviewPayBillEvent()
        object ShowOTPDialog : ReviewPayBillEvent()
        class ShowTransactionSuccessMessage(val currency: String, val amount: String) : ReviewPayBillEvent()
        class ShowTransactionSuccessMessageForCreditCard(
            val currency: String,
            val amount: String,
            val model: PaymentSuccessDialogFragment.Model
        ) : ReviewPayBillEvent()
        class NavigateToSchedulePaymentScreen(val id: Int, val bundle: Bundle) : ReviewPayBillEvent()
        object NavigateToVPINProceedWithPayment : ReviewPayBillEvent()
        object NavigateToVPINScheduleWithPayment : ReviewPayBillEvent()
    }

    private companion object {
        /**
         * This key is shared with the three Directions classes that put a PayBillModel into the
         * bundle.
         */
        const val BILL_MODEL = "billModel"
    }
}
