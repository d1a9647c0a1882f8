/*
 * Turns view model events into navigation on the given fragment, with one branch per event type
 * that maps it to a destination.
 */
package app.com.brd.ui.payment.oftt.receiver.additionaldetails

import kotlinx.coroutines.flow.FlowCollector

class RemittancesAdditionalDetailsEventCollector(
    private val fragment: RemittancesAdditionalDetails
) : FlowCollector<RemittancesAdditionalDetailsViewModel.RemittanceAdditionalDetailEvent> {

    override suspend fun emit(value: RemittancesAdditionalDetailsViewModel.RemittanceAdditionalDetailEvent) {
        when (value) {
            is RemittancesAdditionalDetailsViewModel.RemittanceAdditionalDetailEvent.NavigateToReviewPayment -> {
                // The generated Directions action carries the event's review payment model as its
                // argument, so the review screen gets exactly what the view model emitted.
                fragment.navigateTo(
                    RemittancesAdditionalDetailsDirections.actionRemittancesAdditionalDetailsToRemittanceReviewPaymentFragment(
                        value.remitReviewPaymentModel
                    )
                )
            }
        }
    }
}
