/*
 * Turns two button clicks into one-time navigation events that the screen reads from a flow backed
 * by a channel.
 */
package app.com.brd.ui.account.certificates.display

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class CertificatesViewModel : BaseViewModel() {

    /**
     * With no capacity given, each send waits until a collector takes the event, and events are
     * not replayed to later collectors.
     */
    private val _events = Channel<ActionEvent>()
    val events: Flow<ActionEvent> = _events.receiveAsFlow()

    fun onBalanceBtnClick(): Job = vmScopeLaunch {
        _events.send(ActionEvent.NavigateToAccBalance)
    }

    fun onMaintenanceBtnClick(): Job = vmScopeLaunch {
        _events.send(ActionEvent.NavigateToAccMaintenance)
    }

    /**
     * Sealed, so a `when` over collected events can cover both destinations without an else
     * branch.
     */
    sealed class ActionEvent {
        data object NavigateToAccBalance : ActionEvent()
        data object NavigateToAccMaintenance : ActionEvent()
    }
}
