/*
 * Gives the WhatsApp banking screen its date-picker navigation action by forwarding the DateOption
 * to the shared ManagementProfileNavigationDirections global action.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment.whatsappbanking

import androidx.navigation.NavDirections

import app.com.brd.ManagementProfileNavigationDirections

import com.veldarex.shared.components.datepicker.DateOption

class WhatsappBankingFragmentDirections private constructor() {
    companion object {
        /**
         * Returns the shared action's NavDirections unchanged.
         */
        fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections = ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
    }
}
