/*
 * Supplies the navigation directions available from the email-address list screen: an action-only
 * move to the email screen, and a date-picker route taken from the management-profile graph's
 * shared directions.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.myemailaddresses

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import app.com.brd.R
import com.veldarex.shared.components.datepicker.DateOption

class ListOfEmailAddressesFragmentDirections private constructor() {
    public companion object {
        public fun actionListOfEmailAddressesFragmentToEmailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_listOfEmailAddressesFragment_to_emailFragment)

        /**
         * Reuses the graph-level global action, so the date option argument is packed by the
         * management-profile graph's directions, not built here.
         */
        public fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections = ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
    }
}
