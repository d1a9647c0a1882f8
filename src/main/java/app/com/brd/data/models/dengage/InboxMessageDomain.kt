/*
 * Maps an SDK inbox message to the app's own model, turning a missing id or receive date into
 * empty text.
 */
package app.com.brd.data.models.dengage

import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage

data class InboxMessageDomain(
    val id: String,
    val isClicked: Boolean,
    val data: Data,
) {
    data class Data(val receiveDate: String)
}

fun InboxMessage.toDomain(): InboxMessageDomain = InboxMessageDomain(
    id = id.orEmpty(),
    isClicked = isClicked,
    data = InboxMessageDomain.Data(receiveDate = data?.receiveDate.orEmpty()),
)
