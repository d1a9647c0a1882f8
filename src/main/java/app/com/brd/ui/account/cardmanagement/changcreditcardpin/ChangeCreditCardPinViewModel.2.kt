/*
 * Checks a PIN-change request against the card model passed in through navigation arguments,
 * stopping at the first failed check. Each failure sends a localized error state from a coroutine,
 * then returns so later checks never run. The checks run in order: digit count, a match with the
 * card number, then expiry presence, before the expiry is handed on.
 */
package app.com.brd.ui.account.cardmanagement.changcreditcardpin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.App
import app.com.brd.R
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch

class ChangeCreditCardPinViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Read once from the saved-state navigation arguments, so onContinueClick sees the card the
     * screen was opened with.
     */
    private val creditCard = MutableLiveData<CreditCardModel>(ChangeCreditCardPinFragmentArgs.fromSavedStateHandle(savedStateHandle).modelkey)

    fun onContinueClick(lastFourDigits: String, expiryDate: String) {
        // Input of any length below four fails here. Longer input passes but then fails the
        // four-character comparison.
        if (lastFourDigits.isEmpty() || lastFourDigits.length < 4) {
            vmScopeLaunch {
                _uiState.send(UIState.Error(App.getString(R.string.enter_new_pin)))
            }
            return
        }
        // The entered digits must match the last four digits of the card number
        val cardLastFour = creditCard.value?.creditCard?.cardNumber?.substring(12, 16)
        // Characters 12 to 15 of a sixteen-digit number are its last four. A null card or number
        // yields null, which never equals the input, so the mismatch error is sent.
        if (lastFourDigits != cardLastFour) {
            vmScopeLaunch {
                _uiState.send(UIState.Error(App.getString(R.string.last_4_digits_are_incorrect)))
            }
            return
        }
        if (expiryDate.isEmpty()) {
            vmScopeLaunch {
                _uiState.send(UIState.Error(App.getString(R.string.enter_card_expiry)))
            }
            return
        }
        val expDateFormatted = creditCard.value!!.creditCard!!.expDateFormatted!!
        // verifyExpiry runs only when the helper returns non-null; a null result ends the click
        // with no UI state sent.
        getExpiryDayAndReplacce(expDateFormatted, expiryDate)?.let {
            verifyExpiry(it)
        }
    }
}
