/*
 * Builds the navigation action that opens the date picker for a given date option by delegating to
 * the management profile graph's directions.
 */
package app.com.brd.ui.components.datepicker

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor leaves only the companion's static-style factory usable.
 */
class CifDatePickerFragmentDirections private constructor() {
    companion object {
        fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections {
            return ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
        }
    }
}
