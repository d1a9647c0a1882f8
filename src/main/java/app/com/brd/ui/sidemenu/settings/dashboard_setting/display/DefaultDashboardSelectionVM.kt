/*
 * Turns list positions into one-shot navigation events sent over an unbuffered channel, which the
 * fragment collects as a flow.
 */
package app.com.brd.ui.sidemenu.settings.dashboard_setting.display

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class DefaultDashboardSelectionVM : BaseViewModel() {

    private val _events = Channel<Events>()
    val events = _events.receiveAsFlow()

    /**
     * Same as onListItemClick, returning its launched Job.
     */
    fun handleSelection(index: Int): Job = onListItemClick(index)

    /**
     * This coroutine only picks the handler. Each handler launches its own coroutine for the send,
     * so the returned Job can finish before the event is delivered.
     */
    fun onListItemClick(position: Int): Job = vmScopeLaunch {
        when (position) {
            0 -> onDefaultDashboardClicked()
            1 -> onDashboardGlowClicked()
            else -> onDashboardGlowClicked()
        }
    }

    fun onDefaultDashboardClicked() {
        vmScopeLaunch { _events.send(Events.NavigateToDefaultDashboard) }
    }

    fun onDashboardGlowClicked() {
        vmScopeLaunch { _events.send(Events.NavigateToDashboardGlow) }
    }

    sealed class Events {
        data object NavigateToDefaultDashboard : Events()
        data object NavigateToDashboardGlow : Events()
    }
}
