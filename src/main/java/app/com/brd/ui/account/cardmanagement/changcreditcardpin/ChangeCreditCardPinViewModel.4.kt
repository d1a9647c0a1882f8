/*
 * Sends a credit card PIN change request in a coroutine and reports the outcome as UIState events
 * on a channel. The loader is shown before the request and hidden on both Success and Error
 * results. Each result then sends one UIState: NavigateToDisplayCards when the response reports
 * success, otherwise Error.
 */
package app.com.brd.ui.account.cardmanagement.changcreditcardpin

import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel

class ChangeCreditCardPinViewModel : BaseViewModel() {
    /**
     * Capacity Int.MAX_VALUE makes the channel unlimited, so send never suspends and events wait
     * until collected.
     */
    private val _uiState: Channel<UIState> = Channel(Int.MAX_VALUE)

    /**
     * Must hold a card with a non-null card number and card type before setCreditCardPin runs,
     * since both are read with !!.
     */
    private val creditCard = MutableLiveData<CreditCardModel>()

    fun setCreditCardPin(cardExpiry: String, otp: String, cardPin: String) {
        showLoader()

        vmScopeLaunch {
            // the new pin is sent twice: as pin and as its confirmation
            when (val result = repoCreditCardPinChange.setCreditCardPin(
                creditCard.value!!.creditCard!!.cardNumber!!,
                cardPin,
                cardPin,
                UserSession.cnic,
                getMonth(cardExpiry),
                getYear(cardExpiry),
                otp,
                creditCard.value!!.creditCard!!.cardType!!,
            )) {
                is Result.Success -> {
                    hideLoader()
                    // A Success result can still carry a failed response; its return message, or
                    // an empty string if null, is then sent as an Error.
                    if (result.data.response.isSuccessful()) {
                        _uiState.send(UIState.NavigateToDisplayCards(result.data.strReturnMessage ?: ""))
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
    }


    //region sealed class
    sealed class StateInit : BaseState.Init()
    sealed class UIState : BaseState.UIState() {
        data class Error(val message: String) : UIState()
        data class NavigateToDisplayCards(val message: String) : UIState()

    }
}
