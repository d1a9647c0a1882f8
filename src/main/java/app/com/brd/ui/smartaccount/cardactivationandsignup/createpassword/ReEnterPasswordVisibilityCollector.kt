/*
 * Shows the re-enter password card when the flow emits true. When it emits false, it hides the
 * card and clears the re-entered text.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword

import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

class ReEnterPasswordVisibilityCollector (private val fragment: SACreatePasswordFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.binding.cardReEnterPassword.visible()
        } else {
            // The field and the view model's reenterPassword are both cleared, so a value typed
            // before hiding does not stay behind.
            fragment.binding.cardReEnterPassword.gone()
            fragment.binding.reEnterPassword.setText("")
            fragment.viewModel.reenterPassword.value = ""
        }
    }
}
