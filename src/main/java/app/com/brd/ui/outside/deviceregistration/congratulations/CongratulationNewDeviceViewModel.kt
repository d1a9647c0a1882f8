/*
 * Turns the screen's two button clicks into one-shot navigation events: each handler sends an
 * event into a private channel, and the screen collects them from the exposed flow.
 */
package app.com.brd.ui.outside.deviceregistration.congratulations

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class CongratulationNewDeviceViewModel : BaseViewModel() {

    /**
     * With no capacity given, each send waits until a collector takes the event, and receiveAsFlow
     * gives each event to one collector only.
     */
    private val congratulationNewDeviceEventsChannel = Channel<CongratulationEvent>()
    val congratulationNewDeviceEvent: Flow<CongratulationEvent> = congratulationNewDeviceEventsChannel.receiveAsFlow()

    /**
     * The send runs in a launched coroutine because it can suspend.
     */
    fun onContinueButtonClicked() = vmScopeLaunch {
        congratulationNewDeviceEventsChannel.send(CongratulationEvent.NavigateToMoreContentScreen)
    }

    fun onLearnMoreClicked() = vmScopeLaunch {
        congratulationNewDeviceEventsChannel.send(CongratulationEvent.NavigateToMoreLearnMoreContentScreen)
    }


    sealed class CongratulationEvent {

        data object NavigateToMoreContentScreen : CongratulationEvent()

        data object NavigateToMoreLearnMoreContentScreen : CongratulationEvent()

    }

}
