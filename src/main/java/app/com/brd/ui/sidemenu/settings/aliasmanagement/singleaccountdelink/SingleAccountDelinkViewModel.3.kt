/*
 * Delinks the customer's alias using the first record of the stored customer info. A failed result
 * becomes an error event, and a success message is sent over a channel before the customer info is
 * reloaded.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.singleaccountdelink

import app.com.brd.data.models.raast.GetCustomerInfo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class SingleAccountDelinkViewModel : BaseViewModel() {
	/**
	 * Channel() with no capacity is rendezvous, so send suspends the delink coroutine until a
	 * collector receives the event.
	 */
	private val delinkRelinkEventChannels = Channel<DelinkRelinkEvent>()
	private var getCustomerInfo: GetCustomerInfo? = null

	fun deLinkAlias(): Job = vmScopeLaunch {
		// With no stored customer info, the launch ends before any loader is shown.
		val customerInfo = getCustomerInfo ?: return@vmScopeLaunch
		showLoader()
		// Both IDs come from the first dtout entry; a null list, entry or ID throws.
		val result = repoRaast.deLinkAlias(
			customerInfo.dtout!![0]!!.recordId!!,
			customerInfo.dtout[0]!!.accRecId!!
		)
		when (result) {
			is Result.Success -> {
				hideLoader()
				// A Success result can still carry a failed response code, which is reported with
				// the server's message.
				if (result.data.response.isSuccessful().not()) {
					sendErrorEvent(result.data.strReturnMessage.orEmpty())
				} else {
					this.delinkRelinkEventChannels.send(
						DelinkRelinkEvent.ShowSuccesMessage(result.data.strReturnMessage.orEmpty())
					)
					// Reload the customer info so the delinked account is reflected
					getCustomerInfo()
				}
			}
			is Result.Error -> {
				sendErrorEvent(result.error)
			}
		}
	}

	sealed class DelinkRelinkEvent {
		class ShowSuccesMessage(val message: String) : DelinkRelinkEvent()
	}

}
