/*
 * Runs the review step of a government bill payment. The payment model comes from the navigation
 * arguments, is shown through a LiveData and, when the user pays, is sent to the payments
 * repository in two steps: a submit call, then a confirm call. The submit answer either tells the
 * screen an OTP was generated, in which case the UI later passes the OTP to payBillConfirmSubmit,
 * or starts the confirm call at once. payModel.isePayOr1Bill chooses which submit call is made,
 * and onResendOtp repeats that same submit. Errors go out on the base event channel, and a
 * successful confirm sends a success-dialog model on this class's own channel.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.isBestWay
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.UUID

class ReviewGovernmentPaymentViewModel(savedStateHandle: SavedStateHandle): BaseViewModel() {

    /**
     * Created on first use, so the repository is only built once a payment call is actually made.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * Read once at construction and never reassigned, so every call below uses the same model that
     * _data exposes.
     */
    private val payModel  = ReviewGovernmentPaymentFragmentArgs.fromSavedStateHandle(savedStateHandle).payModel
    /**
     * Generated once per ViewModel instance, so every confirm call from this screen carries the
     * same id, including a retry after a wrong OTP.
     */
    private val guid = UUID.randomUUID().toString()

    private val _data: MutableLiveData<PayGovernmentModel> = MutableLiveData<PayGovernmentModel>().apply { value = payModel }
    val data: LiveData<PayGovernmentModel> = _data

    /**
     * A default Channel is rendezvous, so send suspends until the screen collects the event, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val reviewGovernmentPaymentEventsChannel = Channel<ReviewGovernmentPaymentEvent>()
    val reviewGovernmentPaymentEvents = reviewGovernmentPaymentEventsChannel.receiveAsFlow()

    fun onPayNowClicked() = vmScopeLaunch { payBillSubmit() }

    private fun payBillSubmit(): Job = vmScopeLaunch {
        showLoader()
        // The account is looked up by the position chosen earlier, and each call below repeats the
        // same lookup.
        val accountInfo = UserSession.accounts[payModel.selectedAccountPosition]
         if (payModel.isePayOr1Bill) {
             pay1BillConfirmSubmit()
         } else {
             // The isBestWay check decides which values are sent. If it passes, the bill's own
             // consumer number and accessKey are used. Otherwise the typed inputConsumerNumber and
             // the bill's tcAccessKey are used.
             val isNadraFee = payModel.bill.accessKey.isBestWay()
             val consumerNum = if (isNadraFee) payModel.bill.consumerNumber else payModel.inputConsumerNumber
             val tcAccessKey = if (isNadraFee) payModel.bill.accessKey else payModel.bill.tcAccessKey
             // The values resolved above fill the consumer-number and final access-key slots. The
             // raw inputConsumerNumber, accessKey and tcAccessKey are still passed in their own
             // slots as well.
             val result = repoPay.payBill(
                 accountInfo.registeredAccountId,
                 accountInfo.accountName,
                 accountInfo.accountNo,
                 payModel.amount,
                 consumerNum,
                 payModel.bill.companyName,
                 payModel.inputConsumerNumber,
                 payModel.bill.accessKey,
                 payModel.bill.tcAccessKey,
                 payModel.transactionType,
                 tcAccessKey,
                 accountInfo.ccy
             )
             // The loader is hidden before branching, because payBillConfirmSubmit shows its own
             // loader when it runs.
             hideLoader()
             when (result) {
                 is Result.Error -> baseEventsChannel.send(BaseEvent.ShowErrorMessage(result.error))
                 is Result.Success -> {
                     val model = result.data
                     // A Result.Success can still carry a failed status. In that case
                     // strReturnMessage is shown, or an empty message if it is null.
                     if (model.response.isSuccessful()) {
                         // The user has to enter an OTP first, otherwise the payment is confirmed right away
                         if (model.otp == OTP_FLAG) {
                             baseEventsChannel.send(BaseEvent.OTPGenerated)
                         } else {
                             payBillConfirmSubmit()
                         }
                     } else {
                         baseEventsChannel.send(BaseEvent.ShowErrorMessage(model.strReturnMessage.orEmpty()))
                     }
                 }
             }
         }
    }

    /**
     * Repeats the submit call of whichever path applies. A successful answer sends no event, so
     * the screen stays on OTP entry, and only failures reach the UI.
     */
    fun onResendOtp(){
        vmScopeLaunch {
            showLoader()
            val accountInfo = UserSession.accounts[payModel.selectedAccountPosition]
            if (payModel.isePayOr1Bill) {
                val result = repoPay.payBillSubmitClick(
                    accountInfo.registeredAccountId,
                    accountInfo.accountName,
                    accountInfo.accountNo,
                    payModel.amount,
                    payModel.bill.companyName,
                    payModel.inputConsumerNumber,
                    payModel.bill.tcAccessKey,
                    payModel.bill.accessKey, payModel.transactionType.trimDot(),
                    payModel.inputConsumerNumber,
                    accountInfo.ccy
                )
                when (result) {
                    is Result.Error -> {
                        hideLoader()
                        baseEventsChannel.send(BaseEvent.ShowErrorMessage(result.error))
                    }
                    is Result.Success -> {
                        hideLoader()
                        val data = result.data
                        if (!data.response.isSuccessful()) baseEventsChannel.send(BaseEvent.ShowErrorMessage(data.strReturnMessage.orEmpty()))
                    }
                }
            } else {
                // Unlike payBillSubmit, this path always sends inputConsumerNumber and uses
                // tcAccessKey in both access-key slots, whatever isBestWay returns.
                val contcAccessKey = payModel.bill.tcAccessKey
                val result = repoPay.payBill(
                    accountInfo.registeredAccountId,
                    accountInfo.accountName,
                    accountInfo.accountNo,
                    payModel.amount,
                    payModel.inputConsumerNumber,
                    payModel.bill.companyName,
                    payModel.inputConsumerNumber,
                    payModel.bill.accessKey,
                    contcAccessKey,
                    payModel.transactionType,
                    contcAccessKey,
                    accountInfo.ccy
                )
                // Errors here go through sendErrorEvent, while the 1Bill branch above sends
                // ShowErrorMessage on baseEventsChannel directly.
                when (result) {
                    is Result.Error -> sendErrorEvent(result.error)
                    is Result.Success -> {
                        hideLoader()
                        val data = result.data
                        if (!data.response.isSuccessful())sendErrorEvent(data.strReturnMessage.orEmpty())
                    }
                }
            }
        }
    }
    /**
     * otp is empty when this is called right after a submit that needed no OTP. After
     * OTPGenerated, the screen calls it again with the code the user typed.
     */
    fun payBillConfirmSubmit(otp: String = "") = vmScopeLaunch {
        showLoader()
        val accInfo = UserSession.accounts[payModel.selectedAccountPosition]
        // The consumer number follows the same isBestWay rule as payBillSubmit. The name slot gets
        // companyName for ePay/1Bill and the user's nick otherwise, and ttId is passed through
        // trimDot.
        val result = repoPay.payAllBillConfirmSubmit(
            payModel.bill.accessKey,
            payModel .bill.tcAccessKey, payModel.bill.ttId.trimDot(),
            payModel.bill.registeredConsumerId,
            payModel.billId,
            if (payModel.bill.accessKey.isBestWay()) payModel.bill.consumerNumber else payModel.inputConsumerNumber,
            if (payModel.isePayOr1Bill) payModel.bill.companyName else payModel.nick,
            accInfo.registeredAccountId,
            accInfo.accountName,
            accInfo.accountNo,
            payModel.amount,
            payModel .inputConsumerNumber,
            accInfo.ccy,
            payModel.transactionType,
            guid,
            CONFIRM_SUBMIT_CODE,
            otp
        )
        when(result) {
            is Result.Error -> { hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(result.error))
            }
            is Result.Success -> {
                hideLoader()
                val model = result.data
                // Recomputed with the isBestWay rule so the dialog shows the same consumer number
                // that was sent in the confirm call.
                val cNumber = if (payModel.bill.accessKey.isBestWay())
                    payModel.bill.consumerNumber
                else
                    payModel.inputConsumerNumber
                if (model.response.isSuccessful()) {
                    // The dialog is built only from the account and payModel, not from the
                    // response. Its date is payModel.date, not the time of confirmation.
                    val dialogModel=  PaymentSuccessDialogFragment.Model(paidFromName = accInfo
                        .accountName ,
                        paidFromAccountNumber = accInfo.accountNo,  paidToName = payModel.bill.companyName, paidToAccountNumber = cNumber, amountSent = payModel.amount ,
                        date = payModel.date)


                    // Success is sent on this class's channel, not on the base channel, so the
                    // screen must collect reviewGovernmentPaymentEvents to show the dialog.
                    reviewGovernmentPaymentEventsChannel.send(ReviewGovernmentPaymentEvent.ShowSuccessDialog(dialogModel))
                } else baseEventsChannel.send(BaseEvent.ShowErrorMessage(model.strReturnMessage.orEmpty()))
            }
        }

    }

    @Suppress("ktlint:trailing-comma-on-call-site")
    private fun pay1BillConfirmSubmit(): Job = vmScopeLaunch {
        showLoader()
        val accInfo = UserSession.accounts[payModel.selectedAccountPosition]
        // This ePay/1Bill submit passes transactionType through trimDot and sends
        // inputConsumerNumber in two slots, matching the resend call in onResendOtp.
        val result = repoPay.payBillSubmitClick(
            accInfo.registeredAccountId,
            accInfo.accountName,
            accInfo.accountNo,
            payModel.amount,
            payModel.bill.companyName,
            payModel.inputConsumerNumber,
            payModel.bill.tcAccessKey,
            payModel.bill.accessKey, payModel.transactionType.trimDot(),
            payModel.inputConsumerNumber,
            accInfo.ccy
        )
        hideLoader()
        when(result) {
            is Result.Error -> baseEventsChannel.send(BaseEvent.ShowErrorMessage(result.error))
            is Result.Success -> {
                val model = result.data
                if (model.response.isSuccessful()) {
                    // Same branching as payBillSubmit: an OTP flag waits for user input, and any
                    // other value confirms straight away with an empty OTP.
                    if (model.otp == OTP_FLAG) baseEventsChannel.send(BaseEvent.OTPGenerated)
                    else payBillConfirmSubmit()
                }
                else baseEventsChannel.send(BaseEvent.ShowErrorMessage(model.strReturnMessage.orEmpty()))
            }
        }
    }

    private companion object {
        // The "OTP required" flag of the pay answers, as the postpaid amount screen reads it.
        const val OTP_FLAG = "1"

        // The confirm-submit code is hidden data in the siblings that send it.
        val CONFIRM_SUBMIT_CODE: String
            get() = throw UnsupportedOperationException("the hidden string table is not part of this build")
    }

    /**
     * Sealed so a when over these events is exhaustive. ShowSuccessDialog is currently its only
     * subtype.
     */
    sealed class ReviewGovernmentPaymentEvent{
        data class ShowSuccessDialog(val model: PaymentSuccessDialogFragment.Model): ReviewGovernmentPaymentEvent()
    }
}
