/*
 * Drives activation and PIN setting for the one debit or credit card passed in the navigation
 * args. onActivateClick checks the typed last four digits and, when the args ask for it, a
 * non-empty expiry, then picks the next step. The later steps call the repositories with the card
 * number, the session CNIC, the stored expiry and the PIN, and report every outcome as a UIState
 * on a channel. expiryDate must be set through setExpiryDate or verifyExpiry before generateOtp,
 * generatePin or setCreditCardPin, since they read it. Each repository method shows the loader and
 * hides it on both success and error.
 */
package app.com.brd.ui.account.cardmanagement.activatecard

import androidx.lifecycle.SavedStateHandle
import app.com.brd.App
import app.com.brd.R
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import app.com.brd.data.repo.creditcardmanagement.CreditCardManagementRepo
import app.com.brd.data.repo.creditcardpinchange.CreditCardPinChangeRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ActivateCardViewModel(
    savedStateHandle: SavedStateHandle,
    private val accountsRepo: AccountsRepo,
    private val creditCardPinChangeRepo: CreditCardPinChangeRepo,
    private val creditCardManagementRepo: CreditCardManagementRepo
) : BaseViewModel() {

    private val args = ActivateCardFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val card: CreditCardModel = args.card

    /**
     * These mirror the args and are only compared with == true, so null behaves like false.
     */
    val _showExpiryField: Boolean? = args.showExpiryField
    val _showSetPin: Boolean? = args.showSetPin

    val last4Digits = MutableStateFlow("")
    val isLast4Digits = MutableStateFlow(false)
    val pin = MutableStateFlow("")
    /**
     * Empty until setExpiryDate or verifyExpiry sets it. The PIN calls split it at "/" into the
     * part before and the part after.
     */
    private var expiryDate = ""

    /**
     * A rendezvous channel: each send suspends the launching coroutine until the screen collects
     * the state.
     */
    private val _uiState = Channel<UIState>()
    val uiState = _uiState.receiveAsFlow()

    /**
     * Prefers the credit card's number, then the ATM card's, and otherwise gives an empty string.
     */
    private val cardNumber: String
        get() = card.creditCard?.cardNumber ?: card.atmCard?.cardNo ?: ""

    init {
        // Collection starts in init and lasts as long as the view model's scope, so every change
        // of last4Digits reaches IsLast4DigitsCollector.
        vmScopeLaunch { last4Digits.collect(IsLast4DigitsCollector(this@ActivateCardViewModel)) }
    }

    fun setExpiryDate(expiry: String) {
        expiryDate = expiry
    }

    /**
     * The checks run in order and the first match wins. Example: card ends 1234, the user typed
     * 1234, and no expiry is required. A credit card with showSetPin true then gives
     * OTPGeneratedCreditCardActivation("A"), the same card without it goes to the credit card PIN
     * screen, and an ATM-only card goes to the PIN screen.
     */
    fun onActivateClick(lastFourDigits: String, expiry: String) = vmScopeLaunch {
        when {
            // The number is trimmed first so trailing spaces don't shift which four characters are
            // compared.
            lastFourDigits != cardNumber.trim().takeLast(4) ->
                _uiState.send(UIState.Error(App.getString(R.string.last_4_digits_are_incorrect)))
            // The expiry is required only when showExpiryField is true. This check does not store
            // it; setExpiryDate and verifyExpiry do.
            _showExpiryField == true && expiry.isEmpty() ->
                _uiState.send(UIState.Error(App.getString(R.string.enter_card_expiry)))
            card.creditCard != null && _showSetPin == true ->
                _uiState.send(UIState.OTPGeneratedCreditCardActivation(CARD_ACTIVATE))
            card.creditCard != null -> _uiState.send(UIState.NavigateToCreditCardPinFragment)
            else -> _uiState.send(UIState.NavigateToPinFragment)
        }
    }

    /**
     * Calls doCardChangePin with the stored expiry, the session CNIC, the card number and
     * pin.value. A successful response asks the screen to show the OTP dialog.
     */
    fun generateOtp() = vmScopeLaunch {
        showLoader()
        when (val result = accountsRepo.doCardChangePin(expiryDate, UserSession.cnic, cardNumber, pin.value)) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    _uiState.send(UIState.ShowOtpDialog)
                } else {
                    // A failed response reports the server's message, or empty text when there is
                    // none.
                    _uiState.send(UIState.Error(result.data.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                _uiState.send(UIState.Error(result.error))
            }
        }
    }

    /**
     * Repeats generateOtp with the same stored inputs.
     */
    fun onResendOtp() {
        generateOtp()
    }

    /**
     * Uses the same inputs as generateOtp, plus the OTP the user entered.
     */
    fun generatePin(otp: String) = vmScopeLaunch {
        showLoader()
        when (val result = accountsRepo.doGeneratePIN(expiryDate, otp, UserSession.cnic, cardNumber, pin.value)) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    _uiState.send(UIState.PinGenerateSuccess(result.data.strReturnMessage ?: ""))
                } else {
                    _uiState.send(UIState.Error(result.data.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                _uiState.send(UIState.Error(result.error))
            }
        }
    }

    /**
     * Makes no repository call; it only re-emits OTPGeneratedCreditCardActivation with the given
     * type.
     */
    fun onResendOTP(type: String) = vmScopeLaunch {
        _uiState.send(UIState.OTPGeneratedCreditCardActivation(type))
    }

    fun doCreditCardActivationDeactivationRequest(otp: String, type: String) = vmScopeLaunch {
        showLoader()
        // The credit card's cardSerno, or empty text for a card without a credit part.
        val cardId = card.creditCard?.cardSerno ?: ""
        when (val result = creditCardManagementRepo.doCreditCardActivationDeactivationRequest(cardId, otp, type)) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // On success the card itself is returned with the server's message.
                    _uiState.send(UIState.CreditCardActivatedSuccessfully(card, result.data.strReturnMessage ?: ""))
                } else {
                    _uiState.send(UIState.Error(result.data.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                _uiState.send(UIState.Error(result.error))
            }
        }
    }

    fun verifyExpiry(expiry: String) = vmScopeLaunch {
        showLoader()
        // The expiry is stored before the call, so it is kept even if verification fails.
        expiryDate = expiry
        // The whole expiry is sent along with its two halves. Without a "/", substringBefore and
        // substringAfter both return the whole string.
        when (val result = creditCardPinChangeRepo.verifyCreditCardExpiry(
            cardNumber, expiry, expiry.substringBefore("/"), expiry.substringAfter("/")
        )) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    _uiState.send(UIState.NavigateToCreditCardPinFragment)
                } else {
                    _uiState.send(UIState.Error(result.data.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                _uiState.send(UIState.Error(result.error))
            }
        }
    }

    fun setCreditCardPin(otp: String, cardPin: String) = vmScopeLaunch {
        showLoader()
        // The PIN is passed twice, and month and year are split from the stored expiryDate. The
        // card type is empty text when the card has no credit part.
        when (val result = creditCardPinChangeRepo.setCreditCardPin(
            cardNumber, cardPin, cardPin, UserSession.cnic,
            expiryDate.substringBefore("/"), expiryDate.substringAfter("/"), otp, card.creditCard?.cardType ?: ""
        )) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    _uiState.send(UIState.CreditCardPinChangedSuccessfully(result.data.strReturnMessage ?: ""))
                } else {
                    _uiState.send(UIState.Error(result.data.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                _uiState.send(UIState.Error(result.error))
            }
        }
    }

    sealed class UIState {
        data class Error(val error: String) : UIState()
        data object NavigateToPinFragment : UIState()
        data object NavigateToCreditCardPinFragment : UIState()
        data object ShowOtpDialog : UIState()
        data class PinGenerateSuccess(val message: String) : UIState()
        data class OTPGeneratedCreditCardActivation(val type: String) : UIState()
        data class CreditCardActivatedSuccessfully(val card: CreditCardModel, val message: String) : UIState()
        data class CreditCardPinChangedSuccessfully(val message: String) : UIState()
    }

    private companion object {
        /**
         * The type sent with OTPGeneratedCreditCardActivation when onActivateClick reaches the
         * credit card set-PIN case.
         */
        const val CARD_ACTIVATE = "A"
    }
}
