/*
 * Holds a typed remittance number, publishes whether it passes validateTTNumber, and on continue
 * emits a navigation event with that number or sends an error message.
 */
package app.com.brd.ui.payment.oftt.receiver.remitnumber

import app.com.brd.App
import app.com.brd.R

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.validateTTNumber
import com.veldarex.shared.extensions.vmScopeLaunch

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

class RemitNumberViewModel : BaseViewModel() {

    sealed class RemitNumberEvents {
        data class NavigateToRemittance(val remitterID: String):RemitNumberEvents()
    }

    /**
     * Created with no capacity, so send suspends the launched job until a collector of
     * remitChannel takes the event.
     */
    private val _remitChannel = Channel<RemitNumberEvents>()
    val remitChannel = _remitChannel.receiveAsFlow()
    private val _ttNumber = MutableStateFlow<String>("")
    private val ttNumber = _ttNumber.asStateFlow()
    /**
     * Combining a single flow yields an array of one, so values[0] is the current number, starting
     * from the empty string.
     */
    val isValid = combine(ttNumber) { values ->
        values[0].validateTTNumber()
    }

    fun updateTTNo(number: String) {
        _ttNumber.value = number
    }

    fun continueClicked(): Job = vmScopeLaunch {
        // Reads and validates the number again at click time, independent of isValid.
        val ttNumber = ttNumber.value
        if (ttNumber.validateTTNumber())
            _remitChannel.send(RemitNumberEvents.NavigateToRemittance(ttNumber))
        else sendErrorEvent(App.getString(R.string.invalidremitID))
    }
}
