/*
 * Completes the amount step of a currency exchange. The shared amount/comment base reports the
 * entered result. This class writes the amount into the exchange model received as a navigation
 * argument, then sends that model on as a navigation event for the review screen.
 */
package app.com.brd.ui.payment.currencyexchange.amountcomment

import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.payment.currencyexchange.model.CurrencyExchangeModel
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The amount step of currency exchange: the amount is entered in the from-account's currency and goes on to review. */
class AmountCommentCurrencyExchangeViewModel(savedStateHandle: SavedStateHandle) :
    AmountCommentBaseViewModel(isCurrencyExchangeModule = true) {

    private val model: CurrencyExchangeModel = AmountCommentCurrencyExchangeFragmentArgs.fromSavedStateHandle(savedStateHandle).model

    /**
     * Holds the from-account currency for the screen; nothing here ever changes it.
     */
    val fromAccountCCY: StateFlow<String> = MutableStateFlow(model.fromAccountCCY)

    private val _amountCommentCurrencyExchangeChannel = Channel<AmountCommentCurrencyExchangeChannel>()
    val amountCommentCurrencyExchangeChannel: Flow<AmountCommentCurrencyExchangeChannel> =
        _amountCommentCurrencyExchangeChannel.receiveAsFlow()

    /**
     * Mutates the argument model in place (amount is a var) and sends that same instance, so the
     * review screen gets every earlier field plus the new amount. The send runs in a coroutine
     * because the rendezvous channel suspends until the event is collected.
     */
    override fun onAmountCommentResult(result: AmountComment) {
        vmScopeLaunch {
            model.amount = result.amount
            _amountCommentCurrencyExchangeChannel.send(AmountCommentCurrencyExchangeChannel.NavigateToReviewScreen(model))
        }
    }

    sealed class AmountCommentCurrencyExchangeChannel {
        data class NavigateToReviewScreen(val model: CurrencyExchangeModel) : AmountCommentCurrencyExchangeChannel()
        data class ShowErrorMessage(val msg: String) : AmountCommentCurrencyExchangeChannel()
    }
}
