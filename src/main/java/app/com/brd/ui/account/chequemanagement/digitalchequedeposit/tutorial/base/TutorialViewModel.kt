/*
 * Turns a continue click into a one-time navigation event, which the tutorial screen collects from
 * a flow backed by a channel.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.base

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class TutorialViewModel() : BaseViewModel() {

    fun onContinueClicked() = vmScopeLaunch {
        _tutorialFragmentsEvents.send(TutorialFragmentEvents.NavigateToNextScreen)
    }

    /**
     * The channel has no buffer, so each send waits until a collector takes the event, and each
     * event reaches only one collector.
     */
    private val _tutorialFragmentsEvents = Channel<TutorialFragmentEvents>()
    val tutorialFragmentEvents =
        _tutorialFragmentsEvents.receiveAsFlow()

    sealed interface TutorialFragmentEvents {

        data object NavigateToNextScreen : TutorialFragmentEvents
    }
}
