/*
 * Opts the user into paperless statements by sending the subscribed status code to the repository.
 * It reports the outcome as one-time events sent over a channel, which a screen collects as a
 * flow. A successful call whose response code is also successful sends ShowSuccess with the server
 * message. An unsuccessful response code or a failed call sends ShowUnSuccessful.
 */
package app.com.brd.ui.gogreen

import app.com.brd.data.repo.gogreen.GoGreenRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class GoGreenFragmentViewModel(private val repo: GoGreenRepo) : BaseViewModel() {

    private val goGreenEventsChannel = Channel<GoGreenEvents>()
    val goGreenEvents: Flow<GoGreenEvents> = goGreenEventsChannel.receiveAsFlow()

    /**
     * Subscribes the user to digital (paperless) statements.
     */
    fun setGoGreenStatus(): Job = vmScopeLaunch {
        showLoader()
        // Both branches hide the loader before sending, because send on this rendezvous channel
        // suspends until a collector takes the event.
        when (val result = repo.updateGoGreenStatus(GO_GREEN_SUBSCRIBED)) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    goGreenEventsChannel.send(GoGreenEvents.ShowSuccess(result.data.strReturnMessage))
                } else {
                    goGreenEventsChannel.send(GoGreenEvents.ShowUnSuccessful(result.data.strReturnMessage))
                }
            }

            is Result.Error -> {
                hideLoader()
                goGreenEventsChannel.send(GoGreenEvents.ShowUnSuccessful(result.error))
            }
        }
    }

    sealed class GoGreenEvents {
        data class ShowSuccess(val msg: String?) : GoGreenEvents()
        data class ShowUnSuccessful(val msg: String?) : GoGreenEvents()
    }

    companion object {
        // Status sent when the user opts in to digital statements.
        private const val GO_GREEN_SUBSCRIBED = "1"

        /**
         * It compares with the same code the update sends, so only "1" counts as subscribed; any
         * other value, null included, does not.
         */
        fun isSubscribed(status: String?): Boolean = status == GO_GREEN_SUBSCRIBED
    }
}
