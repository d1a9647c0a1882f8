/*
 * Passes each Boolean from the flow to the fragment's continue button through the isEnabled
 * extension, so the button tracks the latest value.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import app.com.brd.utils.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

internal class ButtonStateCollector(private val fragment: PayDonationsFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val btnContinue = fragment.binding.componentContinue.btnContinue
        btnContinue.isEnabled(value)
    }
}
