/*
 * Gathers the user's cards into one mixed list and handles the actions on them: OTP requests, the
 * Wiz card swipe, and debit card lock and unlock. getATMCards loads ATM cards, then credit cards,
 * then appends the session's Wiz accounts, publishes the list and selects its first item. Results
 * reach the screen as DisplayCardsEvent values on a channel, with failures sent as
 * ShowErrorMessage. Card taps and lock clicks are passed, together with this view model, to
 * separate handler classes. The Wiz flow needs account to be set before generateOTP and
 * swipeOnWizCard run.
 */
package app.com.brd.ui.account.cardmanagement.display

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import app.com.brd.data.repo.creditcardmanagement.CardLockUnlockRepo
import app.com.brd.data.repo.creditcardpinchange.CreditCardPinChangeRepo
import app.com.brd.data.repo.creditcardpinchange.CreditCardPinChangeRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.isUBLWiz
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.accountsmodels.SwipeWIZCard
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The user's cards: debit (ATM) cards, credit cards and the Wiz accounts, in that order. A tap goes on through the
 * DisplayCardsViewModelOnCardClicked1/OnActivateCardClicked1/OnLockUnlockClicked1.
 */
class DisplayCardsViewModel(
    private val repoAccount: AccountsRepo = AccountsRepoImpl(),
    private val repoCreditCard: CreditCardPinChangeRepo = CreditCardPinChangeRepoImpl(),
    private val repoOtp: OTPRepo = OTPRepoImpl()
) : BaseViewModel() {

    /**
     * Created only on the first lock or unlock call.
     */
    private val repoLock by lazy { CardLockUnlockRepo() }

    /**
     * A rendezvous channel: each send suspends the calling coroutine until the screen collects it.
     */
    val displayCardsEventsChannel = Channel<DisplayCardsEvent>()
    val displayCardsEvents: Flow<DisplayCardsEvent> = displayCardsEventsChannel.receiveAsFlow()

    /**
     * Holds items of three different types from three sources side by side, so readers must check
     * each item's type.
     */
    private val _listOfCards = MutableLiveData<List<Any>?>()
    val listOfCards: LiveData<List<Any>?> = _listOfCards

    private val _selectedCard = MutableLiveData<Any>()
    val selectedCard: LiveData<Any> = _selectedCard

    /**
     * The Wiz account used by generateOTP and swipeOnWizCard, and it is assigned from outside.
     * When it is null, generateOTP requests an OTP for empty text and swipeOnWizCard does nothing.
     */
    var account: AccountInfo? = null

    fun getATMCards(): Job = vmScopeLaunch {
        showLoader()
        val cards = arrayListOf<Any>()
        // A failure here does not stop the method. The error is sent and the credit card call
        // still runs, so the list shows whatever did load.
        when (val result = repoAccount.getATMCards()) {
            is Result.Success -> result.data.outDTDataset?.cards?.let { cards.addAll(it) }
            is Result.Error -> sendError(result.error)
        }
        when (val result = repoCreditCard.getCreditCardList()) {
            is Result.Success -> result.data.outDataset?.table?.let { cards.addAll(it) }
            is Result.Error -> sendError(result.error)
        }
        // Wiz accounts come from the session rather than from a call, so they appear even when
        // both calls fail.
        cards.addAll(UserSession.accounts.filter { it.isUBLWiz() })
        hideLoader()
        _listOfCards.value = cards
        // Selects the first item of the freshly published list.
        onCardSelected(0)
    }

    fun getUpiCards(): Job = getATMCards()

    /**
     * getOrNull ignores positions outside the list, including an empty list; selectedCard then
     * keeps its previous value.
     */
    fun onCardSelected(position: Int) {
        _listOfCards.value?.getOrNull(position)?.let { _selectedCard.value = it }
    }

    /**
     * Sets the list to null rather than to an empty list.
     */
    fun clearData() {
        _listOfCards.value = null
    }

    fun onCardClicked(card: Any): Job = vmScopeLaunch { DisplayCardsViewModelOnCardClicked1(card, this@DisplayCardsViewModel).process() }

    fun onActivateCardClicked(card: Any): Job =
        vmScopeLaunch { DisplayCardsViewModelOnActivateCardClicked1(card, this@DisplayCardsViewModel).process() }

    /**
     * Unlike the other actions, this runs in viewModelScope.launch directly, with the handler
     * object as the coroutine's block.
     */
    @Suppress("UNCHECKED_CAST")
    fun onLockUnlockClicked(card: Any?): Job = viewModelScope.launch(
        block = DisplayCardsViewModelOnLockUnlockClicked1(card, this, null) as suspend CoroutineScope.() -> Unit
    )

    // The Wiz card's details are shown after an OTP: the account number goes as the OTP's first value (README).
    fun generateOTP(): Job = vmScopeLaunch {
        // requestOtp has already sent any error, so only success needs handling here.
        if (requestOtp(account?.accountNo.orEmpty())) displayCardsEventsChannel.send(DisplayCardsEvent.OTPGenerated)
    }

    fun swipeOnWizCard(otp: String): Job = vmScopeLaunch {
        val wizAccount = account ?: return@vmScopeLaunch
        showLoader()
        val result = repoAccount.swipeOnWizCard(otp, wizAccount.accountNo)
        // The loader is hidden before the result is examined, so it goes away for both outcomes.
        hideLoader()
        when (result) {
            is Result.Success ->
                displayCardsEventsChannel.send(DisplayCardsEvent.NavigateToManageWIZCardScreen(wizAccount, result.data))
            is Result.Error -> sendError(result.error)
        }
    }

    fun generateOTPForAddition(cardNo: String): Job = vmScopeLaunch {
        // The card number comes back in the msg field of OTPGeneratedCardUnlock.
        if (requestOtp(cardNo)) displayCardsEventsChannel.send(DisplayCardsEvent.OTPGeneratedCardUnlock(cardNo))
    }

    /**
     * The result is ignored, but requestOtp still reports any failure.
     */
    fun onResendOTP(cardNo: String): Job = vmScopeLaunch { requestOtp(cardNo) }

    /**
     * Locking takes only the number and a reason; unlocking also needs an OTP.
     */
    fun lockDebitCard(cardNo: String, reason: String): Job = vmScopeLaunch {
        showLoader()
        val result = repoLock.lockDebitCard(cardNo, reason)
        hideLoader()
        onLockResult(result)
    }

    fun unlockDebitCard(cardNo: String, otp: String, reason: String): Job = vmScopeLaunch {
        showLoader()
        val result = repoLock.unLockDebitCard(cardNo, otp, reason)
        hideLoader()
        onLockResult(result)
    }

    /**
     * Shared by lock and unlock. A success with an unsuccessful response is treated like an error
     * and sends the server's message.
     */
    private suspend fun onLockResult(result: Result<GenericModel>) {
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                displayCardsEventsChannel.send(DisplayCardsEvent.ShowSuccessMessage(result.data.strReturnMessage.orEmpty()))
            } else {
                sendError(result.data.strReturnMessage.orEmpty())
            }
            is Result.Error -> sendError(result.error)
        }
    }

    /**
     * Returns true only when the call succeeds and its response is successful; in every other case
     * it has already sent ShowErrorMessage. Only the number is given, and the other seven
     * arguments are empty strings.
     */
    private suspend fun requestOtp(number: String): Boolean {
        showLoader()
        val result = repoOtp.generateOTPForAddition(number, "", "", "", "", "", "", "")
        hideLoader()
        return when (result) {
            is Result.Success -> result.data.response.isSuccessful().also {
                if (!it) sendError(result.data.strReturnMessage.orEmpty())
            }
            is Result.Error -> false.also { sendError(result.error) }
        }
    }

    private suspend fun sendError(msg: String) = displayCardsEventsChannel.send(DisplayCardsEvent.ShowErrorMessage(msg))

    sealed class DisplayCardsEvent {
        data class ShowErrorMessage(val msg: String) : DisplayCardsEvent()
        data class ShowSuccessMessage(val msg: String) : DisplayCardsEvent()
        data class NavigateToManageCardScreen(val creditCard: CreditCardModel) : DisplayCardsEvent()
        data class NavigateToActivateCardScreen(
            val creditCard: CreditCardModel,
            val isAtmCard: Boolean,
            val isGnbCard: Boolean
        ) : DisplayCardsEvent()
        data class NavigateToManageWIZCardScreen(val account: AccountInfo, val wizCard: SwipeWIZCard) : DisplayCardsEvent()
        data class ShowReasonsDialog(val card: ATMCard.Card) : DisplayCardsEvent()
        data class OTPGeneratedCardUnlock(val msg: String) : DisplayCardsEvent()
        object OTPGenerated : DisplayCardsEvent()
        object ShowDialog : DisplayCardsEvent()
        object ShowATMCards : DisplayCardsEvent()
    }
}
