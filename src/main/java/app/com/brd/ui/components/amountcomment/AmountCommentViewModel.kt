/*
 * Reads the amount-comment screen's navigation arguments from the saved-state handle and turns
 * them into state and one-shot events for the fragment. The payee name and the editable flag are
 * fixed at construction. When the arguments carry an amount, a DisableAmountField event is queued
 * at start. Events travel through an unbuffered channel exposed as a flow, so each send waits
 * until the screen collects it. The proceed click hands its work to ProceedToPayClickedCoroutine,
 * together with this view model.
 */
package app.com.brd.ui.components.amountcomment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The amount-comment screen's view model: its [AmountCommentFragmentArgs] come in the saved-state handle; a given
 * amount is shown in the amount field (disabled unless the args say it may be edited).
 */
class AmountCommentViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val args = AmountCommentFragmentArgs.fromSavedStateHandle(savedStateHandle)

    sealed class AmountCommentEvents {
        data class ShowErrorMessage(val msg: String) : AmountCommentEvents()
        data object ProceedToNavigate : AmountCommentEvents()
        data class DisableAmountField(val amount: String) : AmountCommentEvents()
    }

    /**
     * The channel is internal rather than private, so code in the same module that is handed this
     * view model can send on it. receiveAsFlow gives each event to one collector only.
     */
    internal val amountCommentEventsChannel = Channel<AmountCommentEvents>()
    val amountCommentEvents = amountCommentEventsChannel.receiveAsFlow()

    val payeeName: LiveData<String> = MutableLiveData(args.payeeName)

    private val amountEditable = MutableStateFlow(args.isAmountEditable)

    init {
        // A null amount sends nothing. The send is launched so that init never suspends; the
        // launched coroutine waits until the fragment starts collecting.
        args.amount?.let { amount ->
            vmScopeLaunch { amountCommentEventsChannel.send(AmountCommentEvents.DisableAmountField(amount)) }
        }
    }

    fun isAmountEditable(): StateFlow<Boolean> = amountEditable

    fun isDecimalInputEnabled(): Boolean = args.isDecimalInputEnabled

    fun onProceedToPayClicked(amount: String) = vmScopeLaunch {
        ProceedToPayClickedCoroutine(amount, this@AmountCommentViewModel).invokeSuspend()
    }
}
