/*
 * Backs a notification inbox screen. Collecting notificationList starts a Telnenix inbox fetch and
 * shows the loader, which either callback hides. A successful result is mapped to domain objects
 * and flattened into date headers and message items. Clicks are reported back to the SDK.
 */
package app.com.brd.ui.sidemenu.notifications.inbox

import app.com.brd.data.models.dengage.InboxMessageDomain
import app.com.brd.data.models.dengage.toDomain
import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.callback.TelnenixCallback
import com.telnenix.sdk.callback.TelnenixError
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.datepicker.categorizeDate
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart

class NotificationInboxViewModel : BaseViewModel() {

    /**
     * Starts empty and is replaced as a whole on each successful fetch.
     */
    val _notificationList = MutableStateFlow<List<InboxUiModel>>(emptyList())
    /**
     * onStart runs for every new collector, so each fresh collection launches another fetch.
     */
    val notificationList: Flow<List<InboxUiModel>> = _notificationList
        .asStateFlow()
        .onStart { loadInboxMessages() }

    private fun loadInboxMessages(): Job = vmScopeLaunch {
        showLoader()
        Telnenix.getInboxMessages(
            100,
            0,
            object : TelnenixCallback<MutableList<InboxMessage>> {
                override fun onError(error: TelnenixError) {
                    // On error the list keeps its previous value; only the loader is dismissed.
                    hideLoader()
                }

                override fun onResult(result: MutableList<InboxMessage>) {
                    hideLoader()
                    _notificationList.value = processMessagesWithDateHeaders(result.map { it.toDomain() })
                }
            }
        )
    }

    /**
     * Processes a list of domain objects, grouping them by date category with headers.
     */
    fun processMessagesWithDateHeaders(messages: List<InboxMessageDomain>): List<InboxUiModel> {
        val uiList = mutableListOf<InboxUiModel>()
        var lastCategory: String? = null

        messages.forEach { domainModel ->
            val currentCategory = domainModel.data.receiveDate.categorizeDate()

            // A header is added only when the category differs from the previous message's, so
            // categories A, A, B, A yield header A, two items, header B, one item, header A, one
            // item.
            if (currentCategory != lastCategory) {
                uiList.add(InboxUiModel.DateHeader(currentCategory))
                lastCategory = currentCategory
            }
            uiList.add(InboxUiModel.MessageItem(domainModel))
        }

        return uiList
    }

    fun onNotificationClick(notificationId: String): Job = vmScopeLaunch {
        // No result or error is observed here.
        Telnenix.setInboxMessageAsClicked(notificationId)
    }

    sealed class InboxUiModel {
        data class MessageItem(val message: InboxMessageDomain) : InboxUiModel()
        data class DateHeader(val dateText: String) : InboxUiModel()
    }
}
