/*
 * Forwards each Boolean from the flow to the CNIC OK button's enabled state through the isEnabled
 * extension.
 */
package app.com.brd.ui.sidemenu.personaldetails

import app.com.brd.utils.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

class CnicButtonEnableCollector(private val fragment: PersonalDetailsFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.btnOkCNIC.isEnabled(value)
    }
}
