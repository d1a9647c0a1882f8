/*
 * Builds the two-tile Raast menu and turns tile taps into one-shot navigation events. Each tile
 * holds a code and a reference to onListItemClick, so a tap calls back with that code. The view
 * model maps the code to an Events value and sends it through a channel that the screen collects
 * as a flow.
 */
package app.com.brd.ui.payment.raast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.R
import app.com.brd.data.models.other.GenBoxModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

private const val PAYANYONE: Int = 1

private const val QR_PAY: Int = 2

class RaastDisplayViewModel : BaseViewModel() {

    /**
     * The codes here must match the branches in onListItemClick: 1 leads to pay anyone, 2 to QR
     * pay.
     */
    private val _raast = MutableLiveData(
        listOf(
            GenBoxModel(
                code = 1,
                iconRes = R.drawable.icon_pay_anyone,
                stringRes = R.string.pay_anyone,
                action = ::onListItemClick
            ),
            GenBoxModel(
                code = 2,
                iconRes = R.drawable.ic_icon_qr,
                stringRes = R.string.qr_pay,
                action = ::onListItemClick
            ),
        )
    )
    val raast: LiveData<List<GenBoxModel>> = _raast

    sealed class Events {
        data object NavigateToPayanyone : Events()
        data object NavigateToQrPay : Events()
    }

    /**
     * An unbuffered channel, so send suspends until a collector takes the event; receiveAsFlow
     * gives each event to one collector only.
     */
    internal val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    /**
     * A code other than 1 or 2 matches no branch and sends nothing.
     */
    internal fun onListItemClick(type: Int) {
        vmScopeLaunch {
            when (type) {
                1 -> {
                    _channel.send(Events.NavigateToPayanyone)
                }
                2 -> {
                    _channel.send(Events.NavigateToQrPay)
                }
            }
        }
    }
}
