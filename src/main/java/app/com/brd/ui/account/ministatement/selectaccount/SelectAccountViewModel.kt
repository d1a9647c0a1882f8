/*
 * Turns the continue click on the account choice into one navigation event to the mini statement.
 */
package app.com.brd.ui.account.ministatement.selectaccount

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class SelectAccountViewModel : BaseViewModel() {

    private val _accEvent = Channel<SelectAccountEvent>()
    val accEvent = _accEvent.receiveAsFlow()

    fun onContinueClicked() {
        vmScopeLaunch {
            // The channel is a rendezvous, so `send` waits until the screen collects, and only one
            // collector receives the event.
            _accEvent.send(SelectAccountEvent.NavigateToMiniStatement)
        }
    }

    sealed class SelectAccountEvent {
        data object NavigateToMiniStatement : SelectAccountEvent()
    }
}
