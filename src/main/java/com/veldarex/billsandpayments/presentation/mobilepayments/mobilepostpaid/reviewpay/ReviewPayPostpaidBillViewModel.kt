/*
 * Drives the review step of a postpaid mobile bill payment, reading the bill model once from saved
 * state and exposing it as a read-only StateFlow. On creation it checks the saved pay-to accounts
 * to decide whether scheduling is offered, and sets canSchedule and scheduleBill. Proceeding has
 * two paths. When the model's otpMessage is true, it opens the OTP dialog at once. Otherwise it
 * first calls payUBLBill, whose success opens the same dialog. The OTP entered there goes to pay,
 * which confirms through payAllBillConfirmSubmit. Every outcome reaches the screen as a
 * ReviewPayBillEvent over a single unbuffered channel.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.PostpaidBillPayModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Review of a mobile postpaid payment: asks for the OTP (the amount screen has already sent the
 * payment when the bill was not Jazz's), confirms the payment with it, or hands the bill to the
 * schedule-payment screen.
 */
class ReviewPayPostpaidBillViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    /**
     * The channel below is created with default capacity, so each send suspends until the screen
     * collects the event, and receiveAsFlow hands each event to one collector only.
     */
    sealed class ReviewPayBillEvent {
        /**
         * Built by pay from the paying account and the bill's nick and consumer number. The amount
         * has already been run through formatAmount, so it is display text rather than the raw
         * entered value.
         */
        data class ShowTransactionSuccessMessage(
            val paidFromName: String,
            val paidFromAccount: String,
            val paidToName: String,
            val paidToAccount: String,
            val currency: String,
            val amount: String
        ) : ReviewPayBillEvent()

        data object NavigateToSchedulePaymentScreen : ReviewPayBillEvent()
        data object ShowOTPDialog : ReviewPayBillEvent()
        data class ShowErrorMessage(val msg: String) : ReviewPayBillEvent()
    }

    /**
     * Null when saved state holds no model. In that case callPayUBLBill and pay return without
     * sending any request, and getIsTelcoJazz gives false. Nothing in this class sets a new value
     * after construction.
     */
    private val _postpaidBillModel = MutableStateFlow(savedStateHandle.get<PostpaidBillPayModel>(hiddenArgKey()))
    val postpaidBillModel: StateFlow<PostpaidBillPayModel?> get() = _postpaidBillModel

    /**
     * Generated once per view model instance and passed to every confirm call pay makes, so
     * repeated OTP attempts from the same screen send the same value.
     */
    private val guid = UUID.randomUUID().toString()

    /**
     * ShowErrorMessage carries either the server's message, an empty string when the server gives
     * none, or the transport error's text.
     */
    private val reviewPayBillEventsChannel = Channel<ReviewPayBillEvent>()
    val reviewPayBillEvents = reviewPayBillEventsChannel.receiveAsFlow()

    /**
     * Starts false and only the schedule lookup changes it. A failed or unsuccessful lookup leaves
     * it false.
     */
    val canSchedule = MutableStateFlow(false)

    /**
     * The matching pay-to row. It is internal, so other code in the module can read it. It stays
     * null until the lookup succeeds and finds a match.
     */
    internal var scheduleBill: SGPayToAccount.Table? = null

    /**
     * The lookup starts as soon as the view model exists, so canSchedule can still be false when
     * the screen first draws and turn true later.
     */
    init {
        checkIfUserCanSchedule()
    }

    // Jazz's payable amount comes with the bill, so its review is reached without the amount screen.
    fun getIsTelcoJazz(): Boolean =
        postpaidBillModel.value?.bill?.companyName.equals(MobileHelper.TelcoType.JAZZ.value, true)

    // As the bundle screens do: scheduling is offered when the number is already a saved pay-to account.
    private fun checkIfUserCanSchedule(): Job = vmScopeLaunch {
        // Only the bill's number goes through trimDot, so the pay-to rows must hold the number in
        // trimmed form to match. If the bill or its number is null, consumerNo is null, and find
        // can then match only a row whose consumerNo is also null.
        val consumerNo = postpaidBillModel.value?.bill?.consumerNo?.trimDot()
        val result = repoPay.scheduleGetPayToAccount()
        // A Result.Error or an unsuccessful response leaves scheduleBill and canSchedule unchanged
        // and sends no error event.
        if (result is Result.Success && result.data.response.isSuccessful()) {
            // find returns the first row with an equal number, so later duplicates are ignored. A
            // null list gives null.
            scheduleBill = result.data.payToAccount?.list?.find { it.consumerNo == consumerNo }
            canSchedule.value = scheduleBill != null
        }
    }

    fun onScheduleClicked(): Job = vmScopeLaunch {
        reviewPayBillEventsChannel.send(ReviewPayBillEvent.NavigateToSchedulePaymentScreen)
    }

    // The amount screen's payment call has sent the OTP already; Jazz's bill sends it here.
    fun onProceedToPayClicked(): Job = vmScopeLaunch {
        // When otpMessage is true, the OTP was requested before this screen, so the dialog opens
        // without another request. False or null goes to callPayUBLBill, which itself returns
        // early on a null model.
        if (postpaidBillModel.value?.otpMessage == true) reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowOTPDialog)
        else callPayUBLBill()
    }

    /**
     * Resending repeats the whole payUBLBill request. On success it sends ShowOTPDialog again.
     */
    fun onResendOtp(): Job = vmScopeLaunch { callPayUBLBill() }

    /**
     * Sends the payment request built from the cached account and the model's amount and comment.
     * Missing strings go as empty strings, except the currency, which is passed as is and may be
     * null.
     */
    private suspend fun callPayUBLBill() {
        val model = postpaidBillModel.value ?: return
        // Read at call time. When it is null, every account field goes as an empty string.
        val account = TempAccount.account
        showLoader()
        val result = repoPay.payUBLBill(
            account?.registeredAccountId ?: "",
            account?.accountName ?: "",
            account?.accountNo ?: "",
            model.amountComment?.amount ?: "",
            model.bill.consumerNoUnmap ?: "",
            model.bill.companyName ?: "",
            model.amountComment?.comment ?: "",
            model.bill.accessKey ?: "",
            model.bill.tcAccessKey ?: "",
            "",
            model.bill.tcAccessKey ?: "",
            account?.ccy
        )
        // The loader is hidden before any event is sent, because each send suspends until the
        // screen collects it.
        hideLoader()
        // There are two failure layers. A transport Result.Error shows its own text. A Success
        // whose response is not successful shows strReturnMessage, or an empty string when that is
        // null.
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowOTPDialog)
            } else {
                reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowErrorMessage(result.data.strReturnMessage ?: ""))
            }

            is Result.Error -> reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowErrorMessage(result.error))
        }
    }

    /**
     * Confirms with the OTP typed in the dialog. ttId and registeredConsumerId go through trimDot,
     * absent values become empty strings, and the per-instance guid goes with the OTP.
     */
    fun pay(otp: String): Job = vmScopeLaunch {
        val model = postpaidBillModel.value ?: return@vmScopeLaunch
        val account = TempAccount.account
        showLoader()
        val result = repoPay.payAllBillConfirmSubmit(
            model.bill.accessKey ?: "",
            model.strBillId ?: "",
            model.bill.ttId.orEmpty().trimDot(),
            model.amountComment?.comment ?: "",
            model.bill.registeredConsumerId.orEmpty().trimDot(),
            model.bill.consumerNo ?: "",
            model.bill.nick ?: "",
            model.amountComment?.amount ?: "",
            account?.registeredAccountId ?: "",
            account?.accountNo ?: "",
            account?.accountName ?: "",
            model.bill.tcAccessKey ?: "",
            "",
            "",
            account?.ccy ?: "",
            guid,
            otp
        )
        hideLoader()
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                // The success event is built from the account and the bill's nick and consumer
                // number. A null amount shows as an empty string instead of a formatted one.
                reviewPayBillEventsChannel.send(
                    ReviewPayBillEvent.ShowTransactionSuccessMessage(
                        account?.accountName ?: "",
                        account?.accountNo ?: "",
                        model.bill.nick ?: "",
                        model.bill.consumerNo ?: "",
                        account?.ccy ?: "",
                        model.amountComment?.amount?.formatAmount() ?: ""
                    )
                )
            } else {
                reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowErrorMessage(result.data.strReturnMessage ?: ""))
            }

            is Result.Error -> reviewPayBillEventsChannel.send(ReviewPayBillEvent.ShowErrorMessage(result.error))
        }
    }

    private companion object {
        // The argument's key (the payee details screen's Directions) is hidden data.
        private fun hiddenArgKey(): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }
}
