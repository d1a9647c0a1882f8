/*
 * Builds a fixed two-item payment menu and turns item clicks into one-time navigation events. Each
 * item's click callback points at onListItemClick, which maps the item type to an Events value and
 * sends it through a channel that the screen collects as a flow.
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

class RaastDisplayViewModel : BaseViewModel() {

    /**
     * The type numbers set here are the keys onListItemClick matches on, so the two must change
     * together.
     */
    private val _raast = MutableLiveData(
        listOf(
            GenBoxModel(
                type = 1,
                resourceId = R.drawable.icon_pay_anyone,
                title = R.string.pay_anyone,
                onClickCallback = ::onListItemClick
            ),
            GenBoxModel(
                type = 2,
                resourceId = R.drawable.ic_icon_qr,
                title = R.string.qr_pay,
                onClickCallback = ::onListItemClick
            ),
        )
    )
    val raast: LiveData<List<GenBoxModel>> = _raast

    sealed class Events {
        data object NavigateToPayanyone : Events()
        data object NavigateToQrPay : Events()
    }

    /**
     * A channel created with default capacity makes send suspend until a collector takes the
     * event, and receiveAsFlow hands each event to a single collector.
     */
    internal val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    internal fun onListItemClick(type: Int) {
        vmScopeLaunch {
            // Any type other than 1 or 2 sends nothing.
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
