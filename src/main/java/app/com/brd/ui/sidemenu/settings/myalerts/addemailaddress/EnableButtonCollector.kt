/*
 * Enables or disables the continue button each time the collected flow emits a Boolean.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addemailaddress

import com.veldarex.shared.extensions.enable
import kotlinx.coroutines.flow.FlowCollector

class EnableButtonCollector (private val fragment: EmailFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        subscribeEnableButton(fragment, value)
    }

    private fun subscribeEnableButton(fragment: EmailFragment, value: Boolean) {
        // binding is read on every emission, so it must be set for as long as collection runs.
        val btnContinue = fragment.binding.componentContinue.btnContinue
        btnContinue.enable(value)
    }

}
