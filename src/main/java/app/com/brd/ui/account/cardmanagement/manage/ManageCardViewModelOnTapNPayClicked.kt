package app.com.brd.ui.account.cardmanagement.manage

import app.com.brd.App
import app.com.brd.R

import com.veldarex.shared.base.viewmodels.BaseViewModel

class ManageCardViewModelOnTapNPayClicked(
    private val model: ManageCardViewModel
) {
    // Tells the UI that the digital card is suspended and cannot be used for tap-and-pay.
    suspend fun showSuspendedCardMessage(): Unit = model.baseEventsChannel.send(
        BaseViewModel.BaseEvent.ShowErrorMessage(App.getString(R.string.suspended_digital_card_msg))
    )
}
