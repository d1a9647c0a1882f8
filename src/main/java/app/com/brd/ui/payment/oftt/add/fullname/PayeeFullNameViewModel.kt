/*
 * Holds the payee's full name typed on screen and derives whether it is long enough. On next
 * click, the current name is wrapped in an AddOFTTModel and sent as a one-off navigation event
 * that the screen collects from payeeFullNameEvents.
 */
package app.com.brd.ui.payment.oftt.add.fullname

import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

class PayeeFullNameViewModel : BaseViewModel() {

    val name = MutableStateFlow("")

    // A name is accepted once it has more than four characters.
    val isNameValid: Flow<Boolean> = name.map {
        it.length > 4
    }

    private val payeeFullNameEventsChannel = Channel<PayeeFullNameEvent>()
    /**
     * The channel has no buffer, so send waits inside the launched job until a collector takes the
     * event; each event goes to only one collector and is not replayed.
     */
    val payeeFullNameEvents: Flow<PayeeFullNameEvent> = payeeFullNameEventsChannel.receiveAsFlow()

    fun onNextClicked(): Job = vmScopeLaunch {
        // The name is read when the job runs, not observed afterwards.
        val model = AddOFTTModel(name.value)
        payeeFullNameEventsChannel.send(PayeeFullNameEvent.NavigateToNextScreen(model))
    }

    sealed class PayeeFullNameEvent {
        data class NavigateToNextScreen(
            val model: AddOFTTModel
        ) : PayeeFullNameEvent()
    }
}
