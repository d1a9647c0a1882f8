/*
 * Routes biometric verification results into one event channel that the screen collects. An
 * ActivityResult goes to SAThumbScanViewModelOnBMVResponseReceived1 together with this view model.
 * The response and result codes go to SAThumbScanViewModelOnBMVResponseReceived2 inside
 * vmScopeLaunch. onBmvFailed sends Retry.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.thumbscan

import androidx.activity.result.ActivityResult
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class SAThumbScanViewModel : BaseViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until the screen
     * receives it. It is internal so helpers in the same module can send to it.
     */
    internal val eventChannel = Channel<Event>()
    /**
     * receiveAsFlow gives each event to only one collector.
     */
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    sealed class Event {
        data class NavigateToMailingAddress(val error: String) : Event()
        data class ExitError(val title: String, val msg: String) : Event()
        data class NavigateToBmvVerifying(val responseCode: Int, val resultCode: Int) : Event()
        data class Retry(val msg: String) : Event()
        data class ErrorVerifyAtBranch(val msg: String) : Event()
    }

    /** The verification screen sent the scan back as failed: offer the scan again. */
    fun onBmvFailed(message: String): Job = vmScopeLaunch {
        eventChannel.send(Event.Retry(message))
    }

    /**
     * The helper is given this view model so it can reach the channel and the overload below.
     */
    fun onBMVResponseReceived(result: ActivityResult) {
        SAThumbScanViewModelOnBMVResponseReceived1(result, this)
    }

    /**
     * Runs in the view model's scope and returns its Job.
     */
    internal fun onBMVResponseReceived(responseCode: Int, resultCode: Int): Job = vmScopeLaunch {
        SAThumbScanViewModelOnBMVResponseReceived2(responseCode, resultCode, this@SAThumbScanViewModel)
    }
}
