/*
 * Emits a one-shot OnNext event after the next tap, once a one-second pause between showLoader and
 * hideLoader ends, through a channel exposed as a Flow.
 */
package app.com.brd.ui.smartaccount.fundyouraccount.inputcarddetails

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class SAInputCardDetailsViewModel : BaseViewModel() {

    sealed class Events {
        data object OnNext : Events()
    }

    /**
     * With unlimited capacity, send never suspends, so events queue until collected; receiveAsFlow
     * delivers each event to only one collector.
     */
    private val _channel = Channel<Events>(Channel.UNLIMITED)
    val channel: Flow<Events> = _channel.receiveAsFlow()

    fun onNextClick() {
        vmScopeLaunch {
            showLoader()
            delay(1000)
            hideLoader()
            _channel.send(Events.OnNext)
        }
    }
}
