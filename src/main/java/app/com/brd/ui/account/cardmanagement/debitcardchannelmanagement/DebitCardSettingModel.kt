package app.com.brd.ui.account.cardmanagement.debitcardchannelmanagement

import app.com.brd.R
import app.com.brd.data.models.accountsmodels.DebitCardChannelInquiry
import com.veldarex.shared.data.model.accountmodels.ATMCard

/** One channel row of the card settings: the channel the inquiry returned, for the card it belongs to. */
data class DebitCardSettingModel(
    val code: Int,
    val channelInquiry: DebitCardChannelInquiry.ChannelInquiry?,
    val card: ATMCard.Card
) {
    val drawable: Int get() = R.drawable.ic_icon_locked_card
    val title: String get() = channelInquiry?.channelName.orEmpty()
    val detail: String get() = ""
    val isEnabled: String? get() = channelInquiry?.channelStatus
}
