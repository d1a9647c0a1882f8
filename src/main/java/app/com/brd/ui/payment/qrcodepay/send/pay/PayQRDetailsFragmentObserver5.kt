/*
 * Turns each PayQR event into fragment navigation. NavigateToAmountScreen goes through
 * actionPayQRDetailsFragmentToAmountCommentP2PQrFragment and NavigateToReviewScreen through
 * actionPayQRDetailsFragmentToReviewQRPayFragment, each passing the event's payModel as the
 * direction's argument.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

import kotlinx.coroutines.flow.FlowCollector

class PayQRDetailsFragmentObserver5(
    private val fragment: PayQRDetailsFragment
) : FlowCollector<PayQRViewModel.PayQREvent> {
    override suspend fun emit(value: PayQRViewModel.PayQREvent) {
        // Both branches pass payModel on unchanged; any other event subtype would fall through
        // this when without navigating.
        when (value) {
            is PayQRViewModel.PayQREvent.NavigateToAmountScreen -> fragment.navigate(
                direction = PayQRDetailsFragmentDirections.actionPayQRDetailsFragmentToAmountCommentP2PQrFragment(
                    value.payModel
                )
            )

            is PayQRViewModel.PayQREvent.NavigateToReviewScreen -> fragment.navigate(
                direction = PayQRDetailsFragmentDirections.actionPayQRDetailsFragmentToReviewQRPayFragment(
                    value.payModel
                )
            )
        }
    }

}
