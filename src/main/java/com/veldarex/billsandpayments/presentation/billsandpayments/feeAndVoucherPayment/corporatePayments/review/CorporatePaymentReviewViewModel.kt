/*
 * Drives the review step of a corporate bill payment, starting from the navigation model held in
 * saved state and the account it selects from the user session. Pay Now calls payBills first. If
 * the reply asks for an OTP, the screen is told to wait for one; otherwise payBillConfirmSubmit
 * runs at once with an empty OTP. A successful confirmation emits a summary for the success
 * dialog, and any failed step reports its error message instead.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.review

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toPayAccount
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class CorporatePaymentReviewViewModel(
    private val repoPay: PaymentsRepo,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Created once per ViewModel instance and sent with every confirm submit, so repeated submits
     * from this screen carry the same identifier.
     */
    private val guid = UUID.randomUUID().toString()


    /**
     * The `!!` makes construction throw if saved state holds no model under this key.
     */
    private val model = savedStateHandle.get<CorporatePaymentsNavModel?>(paramModel())!!
    private val _corporateModel = MutableStateFlow(model)
    /**
     * With no replay, an event emitted while nothing collects is dropped rather than delivered
     * later.
     */
    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()
    val corporateModel: StateFlow<CorporatePaymentsNavModel>
        get() = _corporateModel


    sealed class Events {

        data object OTPGenerated : Events()

        data class PaymentSuccess(val model: PaymentSuccessDialogFragment.Model) : Events()
    }


    fun onPayNowClicked() = vmScopeLaunch {
        payBill(false)
    }

    /**
     * The first call and every resend go through this one request, and isResendOTP only decides
     * whether the screen is told that an OTP was generated.
     */
    private fun payBill(isResendOTP: Boolean = false) = vmScopeLaunch {
        showLoader()

        val accountInfo = UserSession.accounts[model.selectedAccountPosition]

        // Every argument is positional, so this order must match the repository's parameter list
        // exactly.
        val data = repoPay.payBills(
            accountInfo.registeredAccountId,
            accountInfo.accountName,
            accountInfo.accountNo,
            model.amount,
            model.referenceNumber,
            model.companyName,
            model.uniqueId,
            model.consumerAccessKey,
            model.consumerStrAccessKey,
            "",
            model.consumerStrAccessKey,
            accountInfo.ccy
        )

        when (data) {
            is Result.Error -> {
                sendErrorEvent(data.error)
            }

            is Result.Success -> {
                hideLoader()
                // This local `model` shadows the navigation model inside this branch, so the
                // checks below read the payment reply, not the screen's input.
                val model = data.data.toPayAccount()


                if (model.response.isSuccessful()) {
                    if (model.isOTPRequired) {
                        // A resend only regenerates the OTP, the screen already waits for it
                        if (!isResendOTP)
                            _events.emit(Events.OTPGenerated)
                    } else {
                        // When no OTP is required, the payment is confirmed straight away with the
                        // default empty OTP.
                        payBillConfirmSubmit()
                    }
                } else {
                    sendErrorEvent(model.strReturnMessage)
                }
            }
        }
    }

    fun onResendOTPClicked() = vmScopeLaunch {
        payBill(true)
    }

    /**
     * The OTP screen calls this with the user's code, while the no-OTP path calls it with an empty
     * string.
     */
    fun payBillConfirmSubmit(otp: String = "") = vmScopeLaunch {
        showLoader()

        val accountInfo = UserSession.accounts[model.selectedAccountPosition]

        // Unlike in payBills, the amount and the consumer ids pass through trimDot here before
        // they are sent.
        val data = repoPay.payBillsConfirmSubmit(
            accountInfo.registeredAccountId,
            accountInfo.accountName,
            accountInfo.accountNo,
            model.amount.trimDot(),
            model.registeredConsumersId.trimDot(),
            model.voucherNumber,
            model.uniqueId,
            "",
            model.inquiryId,
            model.consumerTTId.trimDot(),
            model.consumerStrAccessKey,
            model.consumerAccessKey,
            "",
            model.referenceNumber,
            accountInfo.ccy,
            guid,
            otp
        )

        when (data) {
            is Result.Error -> {
                sendErrorEvent(data.error)
            }

            is Result.Success -> {
                hideLoader()
                val status = data.data.toDomainModel()

                if (status.response.isSuccessful()) {
                    // Names, numbers and amount come from the navigation model and the paying
                    // account, and the date is taken when the confirmation succeeds.
                    val paymentModel = PaymentSuccessDialogFragment.Model(
                        paidFromName = accountInfo.accountName,
                        paidFromAccountNumber = accountInfo.accountNo,
                        paidToName = model.companyName,
                        paidToAccountNumber = model.referenceNumber,
                        amountSent = model.amount,
                        date = currentDate()
                    )
                    _events.emit(Events.PaymentSuccess(paymentModel))
                } else {
                    sendErrorEvent(status.strReturnMessage)
                }
            }
        }
    }

    private companion object {
        // The navigation argument's key is hidden in every sibling; that table is not part of this build.
        fun paramModel(): String = throw IllegalStateException("the hidden string table is not part of this build")
    }
}
