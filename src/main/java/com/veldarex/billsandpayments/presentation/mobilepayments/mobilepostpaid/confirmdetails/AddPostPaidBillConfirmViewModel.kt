/*
 * Confirms a new mobile postpaid payee in two steps. generateOTPForAddition either emits the
 * company's TC access key or requests the OTP. addPrepaidBill then saves the payee with the pin
 * and key the screen passes in. The bill comes from the navigation arguments via the
 * SavedStateHandle. Screen-specific results go out as AddPostPaidBillConfirmEvents. Loaders,
 * errors, the OTP-generated signal and the success message go through BaseViewModel's base events.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.confirmdetails

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

sealed class AddPostPaidBillConfirmEvents {
    data class OnAuthenticateSuccess(val pin: String) : AddPostPaidBillConfirmEvents()
    data class OnTCGenerateSuccess(val tcAccessKey: String) : AddPostPaidBillConfirmEvents()
}

/**
 * Confirms a new mobile postpaid payee: asks for the OTP of the addition, then saves the payee
 * with it, as the top-up's review screen saves its payee.
 */
class AddPostPaidBillConfirmViewModel(
    savedStateHandle: SavedStateHandle,
    private val paymentsRepo: PaymentsRepo,
    private val otpRepo: OTPRepo
) : BaseViewModel() {

    /**
     * Nullable; both actions return at once, without a loader or a request, while it is null.
     */
    private val _bill = MutableStateFlow<AddBillModel?>(AddPostpaidBillConfirmFragmentArgs.fromSavedStateHandle(savedStateHandle).bill)
    val bill: StateFlow<AddBillModel?> get() = _bill

    /**
     * A default Channel() is a rendezvous channel. Each send suspends until the screen collects,
     * and receiveAsFlow hands each event to one collector only.
     */
    private val addBillConfirmEventsChannel = Channel<AddPostPaidBillConfirmEvents>()
    val addBillConfirmEvents = addBillConfirmEventsChannel.receiveAsFlow()

    // The first call hands the company's TC access key to the screen; the second sends the OTP.
    fun generateOTPForAddition(sendEvent: Boolean = false): Job = vmScopeLaunch {
        val model = bill.value ?: return@vmScopeLaunch
        val table = model.bill
        if (!sendEvent) {
            // This path only emits the key: it shows no loader and makes no network request, then
            // returns.
            addBillConfirmEventsChannel.send(AddPostPaidBillConfirmEvents.OnTCGenerateSuccess(table?.tcAccessKey.orEmpty()))
            return@vmScopeLaunch
        }
        showLoader()
        val result = otpRepo.generateOTPForAddition(
            model.accountNo,
            table?.tcAccessKey.orEmpty(),
            hidden(),
            hidden(),
            "",
            table?.ttAccessKey.orEmpty(),
            hidden(),
            table?.ttId.orEmpty()
        )
        // The loader is hidden before the result is examined, so both Success and Error leave it
        // off.
        hideLoader()
        // A Success whose response fails isSuccessful is reported like a transport Error, through
        // sendErrorEvent, with the server's message.
        when (result) {
            is Result.Success ->
                if (result.data.response.isSuccessful()) baseEventsChannel.send(BaseEvent.OTPGenerated)
                else sendErrorEvent(result.data.strReturnMessage)

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Sends addBillCompanies the table's TT access key and ttId, the given TC access key, the
     * payee's nick, the pin and the account number.
     */
    fun addPrepaidBill(pin: String, tcAccessKey: String): Job = vmScopeLaunch {
        val model = bill.value ?: return@vmScopeLaunch
        showLoader()
        val result = paymentsRepo.addBillCompanies(
            model.bill?.ttAccessKey.orEmpty(),
            tcAccessKey,
            model.nick,
            pin,
            model.accountNo,
            model.bill?.ttId.orEmpty()
        )
        hideLoader()
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                // The bills-and-payments cache entry is overwritten only after a successful
                // addition; a failed addition leaves it unchanged.
                CachedResponse.BILLS_AND_PAYMENTS = ""
                // Sent on the base channel, so the screen receives this as
                // BaseEvent.ShowSuccessMessage rather than as an AddPostPaidBillConfirmEvents.
                baseEventsChannel.send(BaseEvent.ShowSuccessMessage(result.data.strReturnMessage.orEmpty()))
            } else {
                sendErrorEvent(result.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    private companion object {
        // The form values its sibling (the top-up's review) sends with this OTP are hidden data.
        private fun hidden(): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }
}
