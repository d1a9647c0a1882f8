/*
 * Gives this screen a navigation action to the date picker by reusing the global action from the
 * shared management profile navigation graph.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addemailaddress

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

class EmailFragmentDirections private constructor() {
    companion object {
        /**
         * Passes the option on unchanged, so the destination and its arguments come from the
         * shared graph's action.
         */
        fun actionGlobalDatePickerFragment(option: DateOption): NavDirections =
            ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(
                option
            )
    }
}
