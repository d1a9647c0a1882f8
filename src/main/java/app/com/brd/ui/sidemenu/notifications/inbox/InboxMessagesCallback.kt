/*
 * Maps inbox messages returned by the Telnenix SDK to domain models, has the view model group them
 * under date headers, and emits the result to its notification list; both outcomes hide the
 * loader.
 */
package app.com.brd.ui.sidemenu.notifications.inbox

import app.com.brd.data.models.dengage.toDomain
import com.telnenix.sdk.callback.TelnenixCallback
import com.telnenix.sdk.callback.TelnenixError
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage
import com.veldarex.shared.extensions.vmScopeLaunch

class InboxMessagesCallback(
    private val viewModel: NotificationInboxViewModel,
) : TelnenixCallback<List<InboxMessage>> {

    override fun onResult(data: List<InboxMessage>) {
        viewModel.hideLoader()
        val messageList = data.map { it.toDomain() }
        viewModel.processMessagesWithDateHeaders(messageList).also {
            viewModel.vmScopeLaunch { viewModel._notificationList.emit(it) }
        }
    }

    /**
     * On error nothing is emitted here, so the list keeps its previous contents.
     */
    override fun onError(error: TelnenixError) {
        viewModel.hideLoader()
    }

}
