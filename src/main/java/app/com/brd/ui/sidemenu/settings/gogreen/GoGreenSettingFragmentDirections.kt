/*
 * Supplies a date-picker navigation action by handing the given option straight to the global
 * action on ManagementProfileNavigationDirections.
 */
package app.com.brd.ui.sidemenu.settings.gogreen

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

class GoGreenSettingFragmentDirections private constructor() {
    companion object {
        /**
         * The result is whatever the shared global action builds, so this screen adds nothing of
         * its own to the navigation.
         */
        fun actionGlobalDatePickerFragment(option: DateOption): NavDirections {
            return ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(option)
        }
    }
}
