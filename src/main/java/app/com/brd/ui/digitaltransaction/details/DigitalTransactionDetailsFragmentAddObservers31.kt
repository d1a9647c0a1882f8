/*
 * Collects the fragment's view-model events and, on a share request, builds a payment-success
 * screenshot view from the event's model and time, then saves and shares it.
 */
package app.com.brd.ui.digitaltransaction.details

import com.veldarex.shared.utils.Utils
import com.veldarex.shared.extensions.saveShareScreenShot
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalTransactionDetailsFragmentAddObservers31(private val fragment: DigitalTransactionDetailsFragment) : FlowCollector<DigitalTransactionDetailsViewModel.Events> {
    override suspend fun emit(value: DigitalTransactionDetailsViewModel.Events) {
        // Only LaunchShare has a branch, so any other event is ignored.
        when (value) {
            is DigitalTransactionDetailsViewModel.Events.LaunchShare -> fragment.saveShareScreenShot(Utils.getPaymentSuccessScreenShotView(value.model, fragment, value.time))
        }
    }
}
