/*
 * Runs an aggregator bill payment as two server calls, both built from the navigation argument and
 * from the paying account, which is looked up in UserSession by its saved position. Each call
 * shows the loader, and each turns a failed call or an unsuccessful response code into an error
 * event. The screen must call payAllBillConfirmSubmit only after OTPGenerated has arrived, passing
 * the code the user entered; the success receipt comes back as ShowSuccessDialog.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.review

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Pays an aggregator bill: the pay request asks for the OTP, the confirmation carries it (as the M-Tag review). */
class AggregatorReviewPaymentsViewModel(
    private val repoPay: PaymentsRepoImpl,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read once from the SavedStateHandle; every request below uses its fields.
     */
    private val model = AggregatorReviewPaymentsFragmentArgs.fromSavedStateHandle(savedStateHandle).model
    /**
     * Created once per view model, so a repeated confirmation from this screen, for example after
     * a wrong OTP, sends the same value.
     */
    private val guid = UUID.randomUUID().toString()

    /**
     * Exposes the argument to the screen; this class does not change it.
     */
    private val _payModel = MutableStateFlow(model)
    val payModel: StateFlow<BillAggregatorNavModel> get() = _payModel

    /**
     * Emitted without replay, so an event reaches only a collector that is active at that moment.
     */
    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()

    /**
     * A getter, so each access looks the account up again in UserSession.accounts; the saved
     * position must still be a valid index there.
     */
    private val account get() = UserSession.accounts[model.selectedAccountPosition]

    /**
     * First request; on success, the screen receives OTPGenerated.
     */
    fun onPayNowClicked(): Job = payBillSubmit(false)

    /**
     * Sends the identical request again; isResend only suppresses OTPGenerated, so the screen is
     * not told a second time.
     */
    fun onResendOTPClicked(): Job = payBillSubmit(true)

    /**
     * The arguments are positional and must follow payBillSubmitClick's order; the consumer number
     * is passed in two places.
     */
    private fun payBillSubmit(isResend: Boolean): Job = vmScopeLaunch {
        showLoader()
        val result = repoPay.payBillSubmitClick(
            account.registeredAccountId,
            account.accountName,
            account.accountNo,
            model.amount,
            model.accessKey,
            model.consumerNumber,
            hiddenText(),
            model.companyName,
            model.consumerName + hiddenText() + currentDate(),
            model.consumerNumber,
            account.ccy
        )
        when (result) {
            is Result.Success -> {
                hideLoader()
                // Success needs both Result.Success and a response code that passes isSuccessful;
                // otherwise the server's strReturnMessage becomes the error.
                if (result.data.response.isSuccessful()) {
                    if (!isResend) _events.emit(Events.OTPGenerated)
                } else sendErrorEvent(result.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Passes otp unchanged as the last argument, along with guid, the ttId and
     * registeredConsumerId after trimDot, and account fields read fresh from UserSession.
     */
    fun payAllBillConfirmSubmit(otp: String): Job = vmScopeLaunch {
        showLoader()
        val result = repoPay.payAllBillConfirmSubmit(
            model.accessKey,
            model.tcAccessKey,
            model.ttId.trimDot(),
            model.registeredConsumerId.trimDot(),
            model.billId,
            model.consumerNumber,
            model.consumerNick,
            account.registeredAccountId,
            account.accountName,
            account.accountNo,
            model.amount,
            model.consumerNumber,
            account.ccy,
            model.consumerName + hiddenText() + currentDate(),
            guid,
            hiddenText(),
            otp
        )
        when (result) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // The receipt repeats what was sent: the account name and number as payer, the
                    // company and consumer number as payee, the argument's amount, and
                    // currentDate() at the moment of success.
                    _events.emit(
                        Events.ShowSuccessDialog(
                            PaymentSuccessDialogFragment.Model(
                                paidFromName = account.accountName,
                                paidFromAccountNumber = account.accountNo,
                                paidToName = model.companyName,
                                paidToAccountNumber = model.consumerNumber,
                                amountSent = model.amount,
                                date = currentDate()
                            )
                        )
                    )
                } else sendErrorEvent(result.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * OTPGenerated follows only the first successful pay request; ShowSuccessDialog carries the
     * receipt after a successful confirmation.
     */
    sealed class Events {
        data object OTPGenerated : Events()
        data class ShowSuccessDialog(val model: PaymentSuccessDialogFragment.Model) : Events()
    }

    private companion object {
        // The M-Tag sibling sends hidden constants here; their table is not part of this build.
        fun hiddenText(): String = throw IllegalStateException("the hidden string table is not part of this build")
    }
}
