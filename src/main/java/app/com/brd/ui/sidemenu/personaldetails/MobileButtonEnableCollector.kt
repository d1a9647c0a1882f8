/*
 * Forwards each Boolean from the flow to the mobile-number OK button's enabled state through the
 * isEnabled extension.
 */
package app.com.brd.ui.sidemenu.personaldetails

import app.com.brd.utils.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

class MobileButtonEnableCollector(private val fragment: PersonalDetailsFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.btnOkMobileNum.isEnabled(value)
    }
}
