/*
 * Mirrors a Boolean flow onto the continue button of the create-password fragment through its view
 * binding.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword

import app.com.brd.databinding.FragmentSaCreatePasswordBinding
import app.com.brd.utils.extensions.isEnabled

import kotlinx.coroutines.flow.FlowCollector

class ButtonEnabledCollector(private val fragment: SACreatePasswordFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding.apply {
            // Emissions are applied in the order they arrive, so the button shows the last value
            // collected.
            componentContinue.btnContinue.isEnabled(value)
        }
    }
}
