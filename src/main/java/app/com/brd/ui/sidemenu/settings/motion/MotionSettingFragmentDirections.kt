/*
 * Builds the global date-picker navigation action for the motion settings screen by passing the
 * given date option to the management-profile navigation directions.
 */
package app.com.brd.ui.sidemenu.settings.motion

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

class MotionSettingFragmentDirections private constructor() {
    companion object {
        fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections {
            return ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
        }
    }
}
