/*
 * Pays a donation or zakat bill in two requests: payBill sends the bill, then
 * payAllBillConfirmSubmit confirms it, with an OTP if the first answer asks for one. Both read the
 * same bill and amount from the model found in the saved state handle. Account details come from
 * TempAccount, whose account id, holder name, default account number and base currency must be set
 * before either call, as the !! reads require. Outcomes reach the fragment as one-shot events over
 * a rendezvous channel.
 */
package app.com.brd.ui.payment.donationsandzakat.reviewpay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.ui.payment.donationsandzakat.custommodel.PayDonationsAndZakatModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The donations and zakat review, in the shape of the impact donation's review (ReviewDonationViewModel), whose model
 * holds the same bill and amount: pay sends the bill payment, asks for the OTP when the answer requires one, then
 * confirms it and shows the success dialog.
 */
class ReviewDonationsAndZakatViewModel(savedStateHandle: SavedStateHandle, val repoPay: PaymentsRepo) : BaseViewModel() {
    /**
     * Made once per view model and sent with every confirm request, so a resend or a repeated
     * confirm from this screen carries the same value.
     */
    private val guid = UUID.randomUUID().toString()

    // The pay step's Directions hand the model on under their (hidden) key: it is the handle's one model.
    private val model: PayDonationsAndZakatModel =
        savedStateHandle.keys().firstNotNullOf { savedStateHandle.get<Any>(it) as? PayDonationsAndZakatModel }
    /**
     * The model is resolved when the view model is built. If no handle value is a
     * PayDonationsAndZakatModel, firstNotNullOf throws NoSuchElementException; if several are, the
     * first in key order wins. The LiveData starts with that model and never replaces it.
     */
    val payDonationsAndZakatModel: LiveData<PayDonationsAndZakatModel> = MutableLiveData(model)

    private val reviewDonationsAndZakatEventsChannel = Channel<ReviewDonationsAndZakatEvents>()
    val reviewDonationsAndZakatEvents = reviewDonationsAndZakatEventsChannel.receiveAsFlow()

    /**
     * sendEvent is false only for a resend, so an OTP dialog already on screen is not opened a
     * second time.
     */
    fun payBill(sendEvent: Boolean = true): Job = vmScopeLaunch {
        showLoader()
        val bill = model.gnbBillList
        // Email, mobile number and schedule status are sent empty, and a null comment becomes an
        // empty remark.
        val result = repoPay.payBill(
            billId = bill.accessKey,
            fromAccount = TempAccount.payAnyOneAccountId!!,
            amount = model.amountComment.amount,
            currency = TempAccount.baseCCYPayee!!,
            referenceNum = bill.consumerNumber,
            remarks = model.amountComment.comment ?: "",
            payTranMode = bill.tcAccessKey,
            clientDate = currentDate(),
            payerName = TempAccount.accountHolderName!!,
            payerEMail = "",
            payerMobileNumber = "",
            scheduleStatus = ""
        )
        hideLoader()
        when (result) {
            is Result.Success -> {
                val answer = result.data
                // The checks run in order, so a failed response wins over the OTP flag.
                when {
                    !answer.response.isSuccessful() ->
                        reviewDonationsAndZakatEventsChannel.send(ReviewDonationsAndZakatEvents.ShowErrorMessage(answer.strReturnMessage ?: ""))
                    // The otp field counts when it parses as a number whose integer part is 1. For
                    // example, "1", "1.0" and "1.5" ask for the OTP, while "0", null or "yes" fall
                    // through to confirming at once without a code.
                    answer.otp?.toDoubleOrNull()?.toInt() == 1 ->
                        if (sendEvent) reviewDonationsAndZakatEventsChannel.send(ReviewDonationsAndZakatEvents.ShowOTPDialog)
                    else -> payAllBillConfirmSubmit()
                }
            }
            is Result.Error -> reviewDonationsAndZakatEventsChannel.send(ReviewDonationsAndZakatEvents.ShowErrorMessage(result.error))
        }
    }

    /**
     * Repeats the whole bill request. If the new answer no longer asks for an OTP, the payment is
     * confirmed without one.
     */
    fun onResendOtp() {
        payBill(false)
    }

    /**
     * Launches its own coroutine, so when payBill calls it, the caller's job does not wait for it.
     * A null otp is sent as an empty string, and registeredConsumerId and billId pass through
     * trimDot first.
     */
    fun payAllBillConfirmSubmit(otp: String? = null): Job = vmScopeLaunch {
        showLoader()
        val bill = model.gnbBillList
        val result = repoPay.payAllBillConfirmSubmit(
            bill.accessKey, bill.tcAccessKey, bill.ttId, bill.registeredConsumerId.trimDot(), bill.billId.trimDot(),
            bill.consumerNumber, bill.nick, TempAccount.payAnyOneAccountId!!, TempAccount.accountHolderName!!,
            TempAccount.accountNumberDefault!!, model.amountComment.amount, model.amountComment.comment ?: "",
            TempAccount.baseCCYPayee!!, "", guid, "", otp ?: ""
        )
        hideLoader()
        when (result) {
            is Result.Success -> {
                if (result.data.response.isSuccessful()) {
                    // The success dialog's figures are rebuilt from TempAccount, the bill and the
                    // raw amount, with today's date.
                    reviewDonationsAndZakatEventsChannel.send(
                        ReviewDonationsAndZakatEvents.ShowTransactionSuccessMessage(
                            PaymentSuccessDialogFragment.Model(
                                paidFromName = TempAccount.accountHolderName!!,
                                paidFromAccountNumber = TempAccount.accountNumberDefault!!,
                                paidToName = bill.companyName,
                                paidToAccountNumber = bill.consumerNumber,
                                amountSent = model.amountComment.amount,
                                date = currentDate()
                            )
                        )
                    )
                } else {
                    reviewDonationsAndZakatEventsChannel.send(ReviewDonationsAndZakatEvents.ShowErrorMessage(result.data.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> reviewDonationsAndZakatEventsChannel.send(ReviewDonationsAndZakatEvents.ShowErrorMessage(result.error))
        }
    }

    sealed class ReviewDonationsAndZakatEvents {
        data class ShowErrorMessage(val msg: String) : ReviewDonationsAndZakatEvents()
        data object ShowOTPDialog : ReviewDonationsAndZakatEvents()
        data class ShowTransactionSuccessMessage(val model: PaymentSuccessDialogFragment.Model) : ReviewDonationsAndZakatEvents()
    }
}
