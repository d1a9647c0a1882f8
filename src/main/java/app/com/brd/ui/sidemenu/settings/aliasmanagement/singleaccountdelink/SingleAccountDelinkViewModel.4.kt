/*
 * Keeps an optional customer info record and, when relink is clicked, sends a navigation event
 * with the first entry's alias value and that record through a channel.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.singleaccountdelink

import app.com.brd.data.models.raast.GetCustomerInfo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class SingleAccountDelinkViewModel : BaseViewModel() {
    private var getCustomerInfo: GetCustomerInfo? = null

    private val delinkRelinkEventChannels = Channel<DelinkRelinkEvent>()

    sealed class DelinkRelinkEvent

    fun relinkClicked(): Job = vmScopeLaunch {
        // Returns without sending anything while no customer info is stored.
        val getCustomerInfo = getCustomerInfo ?: return@vmScopeLaunch
        // The channel is unbuffered, so send suspends until a receiver takes the event.
        delinkRelinkEventChannels.send(
            DelinkRelinkEvent.NavigateToRelinkScreen(
                getCustomerInfo.dtout!![
                    0
                ]!!.aliasVALUE!!, getCustomerInfo
            )
        )
    }

}
