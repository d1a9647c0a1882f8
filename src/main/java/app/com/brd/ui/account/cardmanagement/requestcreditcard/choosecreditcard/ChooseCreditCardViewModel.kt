package app.com.brd.ui.account.cardmanagement.requestcreditcard.choosecreditcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The credit-card choice. Written from ChooseCreditCardFragment and its collectors: three cards (the screen's three
 * dots and eligibility texts), the one in view is the selected one, continue goes on with its type.
 */
class ChooseCreditCardViewModel : BaseViewModel() {

    private val _creditCards = MutableLiveData(
        (1..3).map { CreditCardFeaturesModel(it.toString(), R.drawable.shape_credit_card_choice, emptyList()) }
    )
    val creditCards: LiveData<List<CreditCardFeaturesModel>> = _creditCards

    val isCardFlipped = MutableStateFlow(false)
    val selectedCardPosition = MutableStateFlow(0)

    private val channel = Channel<ChooseCreditCardEvents>()
    val credCardsEvents = channel.receiveAsFlow()

    fun setSelectedCardPosition(position: Int) {
        selectedCardPosition.value = position
    }

    fun onContinueClick() = vmScopeLaunch {
        channel.send(ChooseCreditCardEvents.CardType(_creditCards.value!![selectedCardPosition.value].cardType))
    }

    sealed class ChooseCreditCardEvents {
        data class CardType(val type: String) : ChooseCreditCardEvents()
        data class CardFlipped(val isCardFlipped: Boolean) : ChooseCreditCardEvents()
    }
}
