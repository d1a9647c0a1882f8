/*
 * Holds the cheque book request's chosen account position and tells the screen when to go on to
 * the leaves step.
 */
package app.com.brd.ui.account.chequemanagement.chequebookrequest

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class SelectAccountViewModel : BaseViewModel() {
    /**
     * Starts at 0, the first account.
     */
    val selectedAccountPosition = MutableStateFlow(0)

    /**
     * An unbuffered channel: the send in onContinueClicked waits until the screen collects the
     * event.
     */
    private val selectAccountEventsChannel = Channel<SelectAccountEvents>()
    val selectAccountEvents = selectAccountEventsChannel.receiveAsFlow()

    fun onContinueClicked() = vmScopeLaunch {
        selectAccountEventsChannel.send(SelectAccountEvents.NavigateToSelectLeavesFragment)
    }

    sealed class SelectAccountEvents {
        data object NavigateToSelectLeavesFragment : SelectAccountEvents()
    }
}
