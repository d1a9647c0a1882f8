/*
 * Passes each emitted boolean to the isEnabled extension on the fragment's continue button,
 * reading the binding anew at every emission.
 */
package app.com.brd.ui.payment.oftt.receiver.additionaldetails

import app.com.brd.utils.extensions.isEnabled

import kotlinx.coroutines.flow.FlowCollector

class RemittancesAdditionalDetailsEnabledCollector(
    private val fragment: RemittancesAdditionalDetails
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding
            .componentContinue
            .btnContinue
            .isEnabled(value)
    }
}
