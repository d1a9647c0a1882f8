/*
 * Shows the purpose chooser component when the collected flag is true and hides it when it is
 * false, on every emission.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.FlowCollector

class PayQRDetailsFragmentObserver4(
    private val fragment: PayQRDetailsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.componentSelectPurpose.root.visibility(value)
    }

}
