/*
 * Gives this screen a date-picker navigation action by delegating to the management-profile
 * graph's global action with the given date option.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment.internetbanking

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor means callers use only the companion function.
 */
class InternetBankingFragmentDirections private constructor() {
    companion object {
        /**
         * Action to navigate to the date picker.
         */
        fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
            ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
    }
}
