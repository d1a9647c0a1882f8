/*
 * Takes one card from the saved state and turns the card screen's taps into one-shot events on two
 * channels: pinChangeEvents for PIN change and statement, and manageCardEvents for settings, tap
 * and pay, activation, lock/unlock and their results. A debit PIN change runs in order:
 * onNewPinEntered, then onOTPEntered, with the new PIN held in pin between the two calls.
 * Unlocking a debit card, and both directions for a credit card, first request an OTP through
 * requestOtp; the screen then calls unlockDebitCard or doCreditCardActivationDeactivationRequest,
 * while lockDebitCard goes out without an OTP.
 */
package app.com.brd.ui.account.cardmanagement.manage

import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import app.com.brd.data.repo.creditcardmanagement.CardLockUnlockRepo
import app.com.brd.data.repo.creditcardmanagement.CreditCardManagementRepo
import app.com.brd.data.repo.creditcardmanagement.CreditCardManagementRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One card's actions: PIN change (debit: new PIN, then OTP, then `doCardChangePin`; credit: its own screen),
 * statement, channel settings, tap and pay, lock/unlock. The card comes from the list under the key "card" (README).
 */
class ManageCardViewModel @JvmOverloads constructor(
    savedStateHandle: SavedStateHandle,
    private val repoAccount: AccountsRepo = AccountsRepoImpl(),
    private val repoCreditCard: CreditCardManagementRepo = CreditCardManagementRepoImpl(),
    private val repoOtp: OTPRepo = OTPRepoImpl()
) : BaseViewModel() {

    /**
     * Built on first use, so a screen that never locks or unlocks never creates this repository.
     */
    private val repoLock by lazy { CardLockUnlockRepo() }

    /**
     * Falls back to an empty CreditCardModel when the key is missing, so card is never null,
     * though its atmCard and creditCard may both be.
     */
    val card: CreditCardModel = savedStateHandle.get<CreditCardModel>("card") ?: CreditCardModel()

    /**
     * A rendezvous channel: send suspends until a collector takes the event, and receiveAsFlow
     * hands each event to one collector only.
     */
    val manageCardEventsChannel = Channel<ManageCardEvent>()
    val manageCardEvents: Flow<ManageCardEvent> = manageCardEventsChannel.receiveAsFlow()

    private val pinChangeChannel = Channel<PinChangeClickedEvents>()
    val pinChangeEvents: Flow<PinChangeClickedEvents> = pinChangeChannel.receiveAsFlow()

    var pin = ""

    /**
     * Read anew on each access: the debit number wins, the credit number is used only without an
     * atmCard, and with neither the result is empty.
     */
    private val cardNo: String get() = card.atmCard?.cardNo ?: card.creditCard?.cardNumber.orEmpty()

    fun onChangePinClicked(): Job = vmScopeLaunch {
        // A card with creditCard set goes to its own PIN screen with the model; any other card
        // takes the debit path.
        pinChangeChannel.send(
            if (card.creditCard != null) PinChangeClickedEvents.CreditCardClicked(card) else PinChangeClickedEvents.DebitCardClicked
        )
    }

    fun onStatementClicked(): Job = vmScopeLaunch { pinChangeChannel.send(PinChangeClickedEvents.CreditCardStatementClicked(card)) }

    fun onDebitCardSettingClicked(): Job = vmScopeLaunch { manageCardEventsChannel.send(ManageCardEvent.NavigateToDebitCardSetting(card.atmCard)) }

    fun onTapNPayClicked(): Job = vmScopeLaunch { manageCardEventsChannel.send(ManageCardEvent.NavigateToSetupTapAndPayScreen(card.atmCard)) }

    fun onActivateCardClicked(): Job = vmScopeLaunch { manageCardEventsChannel.send(ManageCardEvent.NavigateToActivateCardFragment(card)) }

    // The new PIN is kept until the OTP that confirms it comes back.
    fun onNewPinEntered(newPin: String): Job = vmScopeLaunch {
        pin = newPin
        // On failure requestOtp has already sent the error, so only success needs an event here.
        if (requestOtp()) baseEventsChannel.send(BaseEvent.OTPGenerated)
    }

    fun onOTPEntered(otp: String): Job = vmScopeLaunch {
        showLoader()
        // The OTP goes out with the session's CNIC, cardNo and pin; pin is still empty if
        // onNewPinEntered never ran.
        val result = repoAccount.doCardChangePin(otp, UserSession.cnic, cardNo, pin)
        hideLoader()
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                baseEventsChannel.send(BaseEvent.ShowSuccessMessage(result.data.strReturnMessage.orEmpty()))
            } else {
                sendErrorEvent(result.data.strReturnMessage)
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * A credit card needs an OTP for both lock and unlock, a debit card only for unlock. Example:
     * a debit card with lock = false and an accepted OTP gives OTPGeneratedCardUnlock(cardNo);
     * with lock = true nothing is sent from here.
     */
    fun onLockUnlockClicked(lock: Boolean): Job = vmScopeLaunch {
        if (card.creditCard != null) {
            if (requestOtp()) manageCardEventsChannel.send(ManageCardEvent.OTPGeneratedCreditCardActivation(lock.toString(), cardNo))
        } else if (!lock && requestOtp()) {
            manageCardEventsChannel.send(ManageCardEvent.OTPGeneratedCardUnlock(cardNo))
        }
    }

    fun lockDebitCard(reason: String): Job = vmScopeLaunch {
        showLoader()
        val result = repoLock.lockDebitCard(cardNo, reason)
        hideLoader()
        onResult(result)
    }

    fun unlockDebitCard(number: String, otp: String, reason: String): Job = vmScopeLaunch {
        showLoader()
        // Uses the number passed in, not cardNo, so the caller decides which card is unlocked.
        val result = repoLock.unLockDebitCard(number, otp, reason)
        hideLoader()
        onResult(result)
    }

    fun doCreditCardActivationDeactivationRequest(type: String, otp: String): Job = vmScopeLaunch {
        showLoader()
        // Sends the credit card's cardSerno rather than its number; with no credit card it is
        // empty.
        val result = repoCreditCard.doCreditCardActivationDeactivationRequest(card.creditCard?.cardSerno.orEmpty(), otp, type)
        hideLoader()
        onResult(result)
    }

    /**
     * The Boolean result is dropped; a failed resend still shows its error through requestOtp.
     */
    fun onResendOTP(number: String): Job = vmScopeLaunch { requestOtp(number) }

    /**
     * Results reach the screen on manageCardEvents, whereas onOTPEntered reports through the base
     * events.
     */
    private suspend fun onResult(result: Result<com.veldarex.shared.data.model.misc.GenericModel>) {
        when (result) {
            is Result.Success -> manageCardEventsChannel.send(
                if (result.data.response.isSuccessful()) ManageCardEvent.ShowSuccessMessage(result.data.strReturnMessage.orEmpty())
                else ManageCardEvent.ShowErrorMessage(result.data.strReturnMessage.orEmpty())
            )
            is Result.Error -> manageCardEventsChannel.send(ManageCardEvent.ShowErrorMessage(result.error))
        }
    }

    // The OTP goes out for the card's number; the other values that its siblings hide are not known (README).
    private suspend fun requestOtp(number: String = cardNo): Boolean {
        showLoader()
        val result = repoOtp.generateOTPForAddition(number, "", "", "", "", "", "", "")
        hideLoader()
        // True only when the call succeeds and its response code is successful; every false path
        // has already sent an error event.
        return when (result) {
            is Result.Success -> result.data.response.isSuccessful().also { if (!it) sendErrorEvent(result.data.strReturnMessage) }
            is Result.Error -> false.also { sendErrorEvent(result.error) }
        }
    }

    sealed class ManageCardEvent {
        data class ShowErrorMessage(val msg: String) : ManageCardEvent()
        data class ShowSuccessMessage(val msg: String) : ManageCardEvent()
        data class OTPGeneratedCardUnlock(val msg: String) : ManageCardEvent()
        /**
         * type is "true" for lock or "false" for unlock, from lock.toString(); msg is the card
         * number.
         */
        data class OTPGeneratedCreditCardActivation(val type: String, val msg: String) : ManageCardEvent()
        data class NavigateToTapAndPayScreen(val card: ATMCard.Card) : ManageCardEvent()
        data class NavigateToSetupTapAndPayScreen(val card: ATMCard.Card?) : ManageCardEvent()
        data class NavigateToActivateCardFragment(val card: CreditCardModel) : ManageCardEvent()
        data class NavigateToDebitCardSetting(val card: ATMCard.Card?) : ManageCardEvent()
        object NavigateToNotificationsFragment : ManageCardEvent()
    }

    sealed class PinChangeClickedEvents {
        data class CreditCardClicked(val card: CreditCardModel) : PinChangeClickedEvents()
        data class CreditCardStatementClicked(val card: CreditCardModel) : PinChangeClickedEvents()
        object DebitCardClicked : PinChangeClickedEvents()
    }
}
