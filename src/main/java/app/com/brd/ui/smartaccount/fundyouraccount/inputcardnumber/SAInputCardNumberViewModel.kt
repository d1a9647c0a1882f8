/*
 * On next click, shows the loader for one second, hides it, then sends a one-shot OnNext event for
 * the screen to collect from channel.
 */
package app.com.brd.ui.smartaccount.fundyouraccount.inputcardnumber

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow

class SAInputCardNumberViewModel : BaseViewModel() {

    private val _channel = Channel<Events>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to only one collector, so an event is consumed once.
     */
    val channel = _channel.receiveAsFlow()

    sealed class Events {
        data object OnNext : Events()
    }

    fun onNextClick() {
        vmScopeLaunch {
            showLoader()
            delay(1000)
            hideLoader()
            _channel.send(Events.OnNext)
        }
    }
}
