/*
 * Supplies a date-picker navigation action that forwards the date option unchanged to the global
 * action on ManagementProfileNavigationDirections.
 */
package app.com.brd.ui.sidemenu.settings.instantQr

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor blocks instances, so callers can reach the action only through the
 * companion function.
 */
class InstantQrFragmentDirections private constructor() {
    companion object {
        fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections {
            return ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
        }
    }
}
