/*
 * Turns the reviewed transfer into an OTP request and a confirmed payment. Results reach the
 * screen as one-shot events on an unbuffered channel that a single collector reads. When an OTP is
 * needed, the order is: generate, show the dialog, then confirm with the entered code.
 */
package app.com.brd.ui.account.transferwithinmyacounts.reviewpayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.account.transferwithinmyacounts.TransferWithinAccountModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The review of a transfer between the user's own accounts. Written from ReviewTWAPaymentFragment: the transfer
 * that the select step hands on is shown; "pay" asks for the OTP when the pay step said one is needed, then
 * `payConfirmSubmit` sends it with the OTP, and its success shows the payment dialog.
 */
class ReviewTWAPaymentViewModel @JvmOverloads constructor(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo = PaymentsRepoImpl(),
    private val otpRepo: OTPRepo = OTPRepoImpl()
) : BaseViewModel() {

    // The select step's Directions hand the transfer on under their (hidden) key: it is the handle's one transfer.
    private val model: TransferWithinAccountModel =
        savedStateHandle.keys().firstNotNullOf { savedStateHandle.get<Any>(it) as? TransferWithinAccountModel }

    /**
     * Holds the one transfer found at construction; this class never changes it.
     */
    val transferWithInModel: LiveData<TransferWithinAccountModel> = MutableLiveData(model)

    private val channel = Channel<ReviewTWAPaymentEvent>()
    val reviewTWAPaymentEvents: Flow<ReviewTWAPaymentEvent> = channel.receiveAsFlow()

    /**
     * Without the OTP flag, confirmation starts at once with an empty OTP.
     */
    fun onProceedToPayClicked() {
        if (model.isOTPRequired) generateOtp() else payConfirmSubmit("")
    }

    /**
     * Resending asks for a new OTP only; nothing is paid.
     */
    fun onResendOtp() {
        generateOtp()
    }

    private fun generateOtp(): Job = vmScopeLaunch {
        showLoader()
        // Only the pay-from account number is sent; the other seven positions are empty.
        when (val result = otpRepo.generateOTPForAddition(model.payFromAccount.accountNo, "", "", "", "", "", "", "")) {
            is Result.Success -> {
                // Each branch hides the loader itself before sending its event.
                hideLoader()
                if (result.data.response.isSuccessful()) channel.send(ReviewTWAPaymentEvent.ShowOTPDialog)
                else channel.send(ReviewTWAPaymentEvent.ShowErrorMessage(result.data.strReturnMessage.orEmpty()))
            }
            is Result.Error -> {
                hideLoader()
                channel.send(ReviewTWAPaymentEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * Each call sends a new random UUID, so a repeated attempt sends a different identifier.
     */
    fun payConfirmSubmit(otp: String): Job = vmScopeLaunch {
        showLoader()
        val from = model.payFromAccount
        val to = model.payToAccount
        // The amount text is sent as the model holds it, and a null comment becomes an empty
        // string.
        when (val result = repoPay.payConfirmSubmit(
            from.registeredAccountId, from.accountName, from.accountNo, model.amountComment.amount,
            to.registeredAccountId, to.accountNo, "", model.amountComment.comment.orEmpty(),
            "", "", "", "", "", "", "", "", UUID.randomUUID().toString(), otp
        )) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // The dialog gets both accounts, the amount sent, and the server's transaction
                    // id and message.
                    channel.send(
                        ReviewTWAPaymentEvent.ShowPaymentSuccessDialog(
                            PaymentSuccessDialogFragment.Model(
                                paidFromName = from.accountName,
                                paidFromAccountNumber = from.accountNo,
                                paidToName = to.accountName,
                                paidToAccountNumber = to.accountNo,
                                amountSent = model.amountComment.amount,
                                transactionId = result.data.transactionID,
                                returnMessage = result.data.strReturnMessage
                            )
                        )
                    )
                } else {
                    channel.send(ReviewTWAPaymentEvent.ShowErrorMessage(result.data.strReturnMessage.orEmpty()))
                }
            }
            is Result.Error -> {
                hideLoader()
                channel.send(ReviewTWAPaymentEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * Events read once by the screen: an error text, the OTP dialog, or the success dialog.
     */
    sealed class ReviewTWAPaymentEvent {
        data class ShowErrorMessage(val msg: String) : ReviewTWAPaymentEvent()
        data object ShowOTPDialog : ReviewTWAPaymentEvent()
        data class ShowPaymentSuccessDialog(val model: PaymentSuccessDialogFragment.Model) : ReviewTWAPaymentEvent()
    }
}
