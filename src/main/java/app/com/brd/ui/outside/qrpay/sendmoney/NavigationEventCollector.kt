/*
 * Turns each collected navigation event into a navigation action away from the send-money QR
 * screen. The event's payModel is passed along unchanged as the destination's argument.
 */
package app.com.brd.ui.outside.qrpay.sendmoney

import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(private val fragment: SendMoneyQrOutsideFragment) : FlowCollector<SendMoneyQrOutsideViewModel.SendMoneyQrOutsideEvent> {
    override suspend fun emit(value: SendMoneyQrOutsideViewModel.SendMoneyQrOutsideEvent) {
        // An amount event opens the amount-and-comment screen and a review event opens the review
        // screen; both navigate through the fragment.
        when (value) {
            is SendMoneyQrOutsideViewModel.SendMoneyQrOutsideEvent.NavigateToAmountScreen -> fragment.navigate(
                SendMoneyQrOutsideFragmentDirections.actionSendMoneyQrOutsideFragmentToOutsideQrAmountCommentFragment(
                    payModel = value.payModel
                )
            )
            is SendMoneyQrOutsideViewModel.SendMoneyQrOutsideEvent.NavigateToReviewScreen -> fragment.navigate(
                SendMoneyQrOutsideFragmentDirections.actionSendMoneyQrOutsideFragmentToReviewQrOutsideFragment(
                    payModel = value.payModel
                )
            )
        }
    }

}
