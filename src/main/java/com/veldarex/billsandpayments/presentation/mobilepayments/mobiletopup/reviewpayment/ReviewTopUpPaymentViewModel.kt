/*
 * Runs the review step of a mobile top-up. It reads the PayTopUpModel once from saved state and,
 * on creation, checks whether the number is a saved pay-to account so scheduling can be offered.
 * The payment takes two calls. onProceedToPayClicked and onResendOtp both send payPrepaidBill,
 * whose success asks the screen for the OTP. payAllBillConfirmSubmit then confirms with that OTP
 * and, on success, builds the model for the payment success dialog. Every result reaches the
 * screen as a ReviewTopUpPaymentEvents value over one unbuffered channel.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewpayment

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.models.PayTopUpModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Review of a mobile top-up: sends the prepaid payment (which asks for an OTP), confirms it with
 * the OTP, or hands the number to the schedule-payment screen.
 */
class ReviewTopUpPaymentViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo,
    private val repoMobilePayment: MobilePaymentsRepo,
) : BaseViewModel() {

    /**
     * ShowTransactionSuccessMessage carries a ready PaymentSuccessDialogFragment.Model, so the
     * screen only has to show it.
     */
    sealed class ReviewTopUpPaymentEvents {
        data class ShowErrorMessage(val msg: String) : ReviewTopUpPaymentEvents()
        data object ShowOTPDialog : ReviewTopUpPaymentEvents()
        data class ShowTransactionSuccessMessage(val model: PaymentSuccessDialogFragment.Model) : ReviewTopUpPaymentEvents()
        data object NavigateToSchedulePaymentScreen : ReviewTopUpPaymentEvents()
    }

    /**
     * Nullable, and never replaced after construction. Both payment calls return without a request
     * when it is null, while the schedule lookup still runs with a null number.
     */
    private val _payTopUpModel = MutableStateFlow(savedStateHandle.get<PayTopUpModel>(hiddenArgKey()))
    val payTopUpModel: StateFlow<PayTopUpModel?> get() = _payTopUpModel

    /**
     * Default capacity makes each send suspend until the screen collects it, and receiveAsFlow
     * hands each event to a single collector.
     */
    private val reviewTopUpPaymentEventsChannel = Channel<ReviewTopUpPaymentEvents>()
    val reviewTopUpPaymentEvents = reviewTopUpPaymentEventsChannel.receiveAsFlow()

    /**
     * Public and mutable, but within this class only the lookup writes it, and only after a
     * successful response.
     */
    val canSchedule = MutableStateFlow(false)

    /**
     * The matching pay-to row for the schedule screen. It stays null until the lookup finds one.
     */
    internal var bill: SGPayToAccount.Table? = null

    init {
        checkIfUserCanSchedule()
    }

    // As the bundle screens do: scheduling is offered when the number is already a saved pay-to account.
    private fun checkIfUserCanSchedule(): Job = vmScopeLaunch {
        // Only the model's side is trimmed with trimDot. The pay-to rows' numbers are compared
        // exactly as they come.
        val consumerNo = payTopUpModel.value?.table?.consumerNumber?.trimDot()
        val result = repoMobilePayment.scheduleGetPayToAccount()
        // A Result.Error or an unsuccessful response leaves canSchedule false and sends no error
        // event.
        if (result is Result.Success && result.data.response.isSuccessful()) {
            // The first row with an equal number wins. A null list gives null.
            bill = result.data.payToAccount?.list?.find { it.consumerNo == consumerNo }
            canSchedule.value = bill != null
        }
    }

    fun onScheduleClicked(): Job = vmScopeLaunch {
        reviewTopUpPaymentEventsChannel.send(ReviewTopUpPaymentEvents.NavigateToSchedulePaymentScreen)
    }

    /**
     * There is no otpMessage shortcut here: every tap sends payPrepaidBill again, and the OTP
     * dialog opens only from its success.
     */
    fun onProceedToPayClicked(): Job = vmScopeLaunch { callPayPrepaidBill() }

    /**
     * The same request as proceeding, so a resend also sends ShowOTPDialog again on success.
     */
    fun onResendOtp(): Job = vmScopeLaunch { callPayPrepaidBill() }

    private suspend fun callPayPrepaidBill() {
        val model = payTopUpModel.value ?: return
        showLoader()
        // Sends the prepaid request from the model's account, number, company and keys. A null
        // amount or comment goes as an empty string.
        val result = repoMobilePayment.payPrepaidBill(
            model.selectedAccount.registeredAccountId,
            model.selectedAccount.accountName,
            model.selectedAccount.accountNo,
            model.amountComment.amount ?: "",
            model.table.consumerNumber,
            model.table.companyName,
            model.amountComment.comment ?: "",
            model.selectedAccount.ccy,
            model.table.tcAccessKey,
            model.table.accessKey,
            null,
            ""
        )
        // The loader is hidden before the event is sent, because the send suspends until the
        // screen collects it.
        hideLoader()
        // A transport Result.Error shows its own text. A Success that is not successful shows
        // strReturnMessage, or an empty string when that is null.
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                reviewTopUpPaymentEventsChannel.send(ReviewTopUpPaymentEvents.ShowOTPDialog)
            } else {
                reviewTopUpPaymentEventsChannel.send(ReviewTopUpPaymentEvents.ShowErrorMessage(result.data.strReturnMessage ?: ""))
            }

            is Result.Error -> reviewTopUpPaymentEventsChannel.send(ReviewTopUpPaymentEvents.ShowErrorMessage(result.error))
        }
    }

    fun payAllBillConfirmSubmit(otp: String): Job = vmScopeLaunch {
        val model = payTopUpModel.value ?: return@vmScopeLaunch
        showLoader()
        // The OTP goes as mPinKeyStr and the table's accessKey as mPinAuthKeyStr. The consumer
        // number fills both prepaidMobileAccStr and consumerNoStr.
        val result = repoMobilePayment.payAllBillConfirmSubmit(
            mPinAuthKeyStr = model.table.accessKey,
            mPinKeyStr = otp,
            accountTypeSPStr = model.selectedAccount.registeredAccountId,
            prepaidMobileAccStr = model.table.consumerNumber,
            amountStr = model.amountComment.amount ?: "",
            companyNameSPStr = model.table.companyName,
            operatorTypeStr = model.table.tcAccessKey,
            consumerNoStr = model.table.consumerNumber,
            remarksStr = model.amountComment.comment ?: ""
        )
        hideLoader()
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                // The dialog model takes names and numbers straight from the model. A null amount
                // shows as an empty string instead of a formatted value.
                reviewTopUpPaymentEventsChannel.send(
                    ReviewTopUpPaymentEvents.ShowTransactionSuccessMessage(
                        PaymentSuccessDialogFragment.Model(
                            paidFromName = model.selectedAccount.accountName,
                            paidFromAccountNumber = model.selectedAccount.accountNo,
                            paidToName = model.table.nick,
                            paidToAccountNumber = model.table.consumerNumber,
                            amountSent = model.amountComment.amount?.formatAmount() ?: ""
                        )
                    )
                )
            } else {
                reviewTopUpPaymentEventsChannel.send(ReviewTopUpPaymentEvents.ShowErrorMessage(result.data.strReturnMessage ?: ""))
            }

            is Result.Error -> reviewTopUpPaymentEventsChannel.send(ReviewTopUpPaymentEvents.ShowErrorMessage(result.error))
        }
    }

    private companion object {
        // The argument's key (the pay and amount screens' Directions) is hidden data.
        private fun hiddenArgKey(): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }
}
