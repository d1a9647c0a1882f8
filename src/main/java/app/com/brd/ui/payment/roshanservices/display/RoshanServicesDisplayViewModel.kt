/*
 * Holds a fixed list of three service tiles for the screen and turns tile clicks into one-time
 * navigation events. Each tile's action points at onListItemClick, which launches a coroutine that
 * hands the code to ListItemClickAction. That class sends the matching Events value into _channel,
 * and the UI collects it through channel.
 */
package app.com.brd.ui.payment.roshanservices.display

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.R
import app.com.brd.data.models.other.GenBoxModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * These codes are shared by the tile list and the when in ListItemClickAction, so each must stay
 * distinct for the right event to be sent.
 */
internal const val REPATRIATE_FUNDS = 1
internal const val NPC = 2
internal const val OTHER_ROSHAN_SERVICES = 3

class RoshanServicesDisplayViewModel : BaseViewModel() {

    private val _roshanServices = MutableLiveData(
        listOf(
            GenBoxModel(
                code = REPATRIATE_FUNDS,
                iconRes = R.drawable.ic_repatriate_funds,
                stringRes = R.string.repatriate_funds,
                action = ::onListItemClick
            ),
            GenBoxModel(
                code = NPC,
                iconRes = R.drawable.ic_npc,
                stringRes = R.string.npc_title,
                action = ::onListItemClick
            ),
            GenBoxModel(
                code = OTHER_ROSHAN_SERVICES,
                iconRes = R.drawable.ic_other_roshan_services,
                stringRes = R.string.other_roshan_services,
                action = ::onListItemClick
            ),
        )
    )
    val roshanServices: LiveData<List<GenBoxModel>> = _roshanServices

    sealed class Events {
        data object NavigateToRepatriateFunds : Events()
        data object NavigateToNPC : Events()
        data object NavigateToOthers : Events()
    }

    internal val _channel = Channel<Events>()
    /**
     * receiveAsFlow delivers each event to only one collector and only once, so a navigation is
     * not replayed.
     */
    val channel = _channel.receiveAsFlow()

    internal fun onListItemClick(code: Int) {
        vmScopeLaunch {
            ListItemClickAction(code, this@RoshanServicesDisplayViewModel).sendNavigation()
        }
    }
}
