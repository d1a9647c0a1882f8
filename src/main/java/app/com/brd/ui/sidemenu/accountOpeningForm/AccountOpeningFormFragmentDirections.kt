/*
 * Builds navigation to the shared date picker by delegating to the global action in
 * ManagementProfileNavigationDirections, so this screen produces the same NavDirections as other
 * screens.
 */
package app.com.brd.ui.sidemenu.accountOpeningForm

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

class AccountOpeningFormFragmentDirections private constructor() {
    companion object {
        fun actionGlobalDatePickerFragment(
            dateOption: DateOption
        ): NavDirections = ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(
            dateOption
        )
    }
}
