/*
 * Loads the SMS alert status when created and publishes it as switchState, true only when the
 * server returns 1, together with the server's message as the status text. setSmsAlertStatus moves
 * the switch at once, sends 1 or 0, and on a failed response or an error sets it back to the
 * opposite value and reports the error. A success sends a one-shot dialog event on a rendezvous
 * channel. The loader is shown before each call and hidden on every outcome.
 */
package app.com.brd.ui.sidemenu.settings.branchtransaction

import app.com.brd.data.repo.MyAlertsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * SMS alerts for branch transactions: loads whether they are on (with the server's message) and
 * switches them on or off.
 */
class BranchTransactionViewModel(private val myAlertsRepo: MyAlertsRepo) : BaseViewModel() {

    /**
     * Internal and mutable, so code outside the class in this module can set the status text.
     */
    internal val _statusMessage = MutableStateFlow("")
    val statusMessage: StateFlow<String> = _statusMessage

    private val _switchState = MutableStateFlow(false)
    val switchState: StateFlow<Boolean> = _switchState

    /**
     * No buffer: each send waits until the screen collects the event.
     */
    private val uiEventChannel = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = uiEventChannel.receiveAsFlow()

    init {
        getSmsAlertStatus()
    }

    fun getSmsAlertStatus() = vmScopeLaunch {
        showLoader()
        when (val result = myAlertsRepo.getSmsAlertStatus()) {
            is Result.Success -> {
                hideLoader()
                val data = result.data
                if (data.response.isSuccessful()) {
                    // For example a status of 1 gives true, while 0 or any other value gives
                    // false.
                    _switchState.value = data.smsAlertStatus == 1
                    @Suppress("UNCHECKED_CAST")
                    (StatusMessageSetter(this@BranchTransactionViewModel, NoOpContinuation) as suspend (String) -> Unit)
                        .invoke(data.strReturnMessage.orEmpty())
                } else {
                    sendErrorEvent(data.strReturnMessage.orEmpty())
                }
            }
            is Result.Error -> {
                hideLoader()
                sendErrorEvent(result.error)
            }
        }
    }

    fun setSmsAlertStatus(enabled: Boolean) = vmScopeLaunch {
        showLoader()
        // The switch shows the new state while the request runs.
        _switchState.value = enabled
        when (val result = myAlertsRepo.setSmsAlertStatus(if (enabled) 1 else 0)) {
            is Result.Success -> {
                hideLoader()
                val data = result.data
                if (data.response.isSuccessful()) {
                    _switchState.value = enabled
                    uiEventChannel.send(UIEvent.MessageEnableSuccessDialog(data.strReturnMessage.orEmpty()))
                } else {
                    // For example a failed attempt to enable leaves the switch off again.
                    _switchState.value = !enabled
                    sendErrorEvent(data.strReturnMessage.orEmpty())
                }
            }
            is Result.Error -> {
                hideLoader()
                _switchState.value = !enabled
                sendErrorEvent(result.error)
            }
        }
    }

    sealed class UIEvent {
        data class MessageEnableSuccessDialog(val msg: String) : UIEvent()
    }

    private object NoOpContinuation : kotlin.coroutines.Continuation<Any?> {
        override val context = kotlin.coroutines.EmptyCoroutineContext
        override fun resumeWith(result: kotlin.Result<Any?>) {}
    }
}
