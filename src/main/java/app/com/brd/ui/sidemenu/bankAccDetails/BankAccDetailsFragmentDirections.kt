/*
 * Builds navigation to the shared date picker by delegating to the global action in
 * ManagementProfileNavigationDirections, so this screen produces the same NavDirections as other
 * screens.
 */
package app.com.brd.ui.sidemenu.bankAccDetails

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

class BankAccDetailsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalDatePickerFragment(
            dateOption: DateOption
        ): NavDirections = ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(
            dateOption
        )
    }
}
