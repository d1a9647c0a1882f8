/*
 * Renders the notification inbox as a scrolling list of date headers and message rows, each
 * followed by a spacer. Expansion and read state live in local sets of message ids that are
 * remembered across recompositions. A row shows as read if its id is in the local set or its
 * message is already marked clicked. onClicked fires only on the first click of a message that is
 * not already clicked.
 */
package app.com.brd.ui.sidemenu.notifications.inbox.composables

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.com.brd.ui.sidemenu.notifications.inbox.NotificationInboxViewModel
import com.veldarex.shared.components.compose.ColumnSpacer
import com.veldarex.shared.extensions.compose.sdp

@Composable
fun NotificationList(
    items: List<NotificationInboxViewModel.InboxUiModel>,
    onClicked: (notificationId: String) -> Unit,
) {
    // Ids of the rows that are currently expanded; clicking an expanded row removes its id,
    // collapsing it.
    var expandedItems: Set<String> by remember { mutableStateOf(emptySet()) }
    // Ids already reported through onClicked, so repeat clicks are not reported again even while
    // the message's isClicked stays false.
    var readItems: Set<String> by remember { mutableStateOf(emptySet()) }

    LazyColumn {
        items(items) { inboxUiModel ->
            when (inboxUiModel) {
                is NotificationInboxViewModel.InboxUiModel.DateHeader -> {
                    NotificationHeader(inboxUiModel.dateText)
                    ColumnSpacer(12.sdp)
                }
                is NotificationInboxViewModel.InboxUiModel.MessageItem -> {
                    NotificationItem(
                        inboxUiModel.message,
                        inboxUiModel.message.id in expandedItems,
                        inboxUiModel.message.id in readItems || inboxUiModel.message.isClicked,
                        { clickedItemId ->
                            // Toggle the expanded state of the clicked item
                            expandedItems = if (clickedItemId in expandedItems) {
                                expandedItems - clickedItemId
                            } else {
                                expandedItems + clickedItemId
                            }
                            // Report the first click only, for messages not already clicked
                            if (clickedItemId !in readItems && !inboxUiModel.message.isClicked) {
                                onClicked(clickedItemId)
                                // For example, clicking unread message "a" twice expands and then
                                // collapses it, but calls onClicked only once.
                                readItems = readItems + clickedItemId
                            }
                        }
                    )
                    ColumnSpacer(16.sdp)
                }
            }
        }
    }
}
