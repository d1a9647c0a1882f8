package app.com.brd.ui.account.cardmanagement.changcreditcardpin

import android.view.ViewConfiguration
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import app.com.brd.data.repo.creditcardpinchange.CreditCardPinChangeRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ChangeCreditCardPinViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoCreditCardPinChange: CreditCardPinChangeRepo
) : BaseViewModel()  {

    sealed class UIState {
        data class ShowToast(val message: String) : UIState()
        data class CardPinSuccess(val message: String) : UIState()
        data class CardPinFailure(val message: String) : UIState()
    }

    lateinit var expiryDate: String

    val pin = MutableLiveData<String>()

    // The saved-state key is decoded at runtime
    private val creditCard = MutableLiveData(savedStateHandle.get<CreditCardModel>(run {
        val out = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127, null, out)
        (out[0] as String).intern()
    }))

    val last4Digits = MutableLiveData<String>()

    val expirydate = MutableLiveData<String>()

    private val _uiState = Channel<UIState>()
    val uiState: Flow<UIState> = _uiState.receiveAsFlow()

    private fun getLast4Digits() =
        creditCard.value!!.creditCard!!.cardNumber!!.trim().toString()
            .takeLast(4)

    init {
        last4Digits.postValue(getLast4Digits())
        expirydate.postValue(creditCard.value!!.creditCard!!.expDateFormatted!!)
    }

    private fun sendUIState(uiState: UIState) = viewModelScope.launch(Main) {
        _uiState.send(uiState)
    }

    companion object {
        init {
            initStringTables()
        }
    }

}
