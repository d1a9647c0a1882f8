/*
 * Handles a tap-and-pay request on the manage-card view model, either sending a suspended-card
 * error on the base events channel or sending navigation to the tap-and-pay screen on the
 * manage-card channel.
 */
package app.com.brd.ui.account.cardmanagement.manage

import app.com.brd.App
import app.com.brd.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.accountmodels.ATMCard

internal suspend fun ManageCardViewModel.onTapNPayClickedSuspend(
    debitCard: ATMCard.Card,
    isSuspended: Boolean
) {
    val suspendedMsg = R.string.suspended_digital_card_msg
    if (isSuspended) {
        baseEventsChannel.send(
            BaseViewModel.BaseEvent.ShowErrorMessage(
                App.getString(
                    suspendedMsg
                )
            )
        )
    } else {
        debitCard.apply {
            // setDefault(true) runs only when isTempDefault is set, and before the navigation
            // event, so the screen receives the card after that call.
            if (isTempDefault)
                setDefault(true)
        }

        manageCardEventsChannel.send(
            ManageCardViewModel.ManageCardEvent.NavigateToTapAndPayScreen(
                debitCard
            )
        )
    }

}
