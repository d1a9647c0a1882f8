/*
 * Sets the continue button's enabled state from each emitted Boolean, and when the value is true,
 * hides the keyboard from the fragment's last-four-digits field.
 */
package app.com.brd.ui.account.cardmanagement.activatecard

import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.hideKeyboard
import kotlinx.coroutines.flow.FlowCollector

internal class ButtonEnabledCollector(private val fragment: ActivateCardFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val btnContinue = fragment.binding.compContinue.btnContinue
        val isEnabled = value
        btnContinue.enable(isEnabled)
        if (isEnabled) {
            with(fragment.binding.tieLast4Digits) { hideKeyboard() }
        }
    }
}
