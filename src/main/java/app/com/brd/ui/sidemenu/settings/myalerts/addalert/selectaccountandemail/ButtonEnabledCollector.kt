/*
 * Passes each Boolean that a flow emits to the isEnabled extension of the continue button on the
 * given screen's binding.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selectaccountandemail

import app.com.brd.utils.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

internal class ButtonEnabledCollector(
    private val screen: SelectAccountAndEmail
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        screen.binding.componentContinue.btnContinue.isEnabled(value)
    }
}
