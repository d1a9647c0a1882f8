/*
 * Supplies the navigation targets that the My Alerts screen hands to the navigation controller.
 * Three are plain action ids with no arguments, and the date picker reuses the global action from
 * the management profile graph, passing its chosen DateOption along.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.display

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.ManagementProfileNavigationDirections
import app.com.brd.R

import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor means callers use only the companion functions; each call builds a fresh
 * NavDirections value.
 */
class MyAlertsFragmentDirections private constructor() {
    companion object {
        fun actionMyAlertsFragmentToListOfEmailAddressesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myAlertsFragment_to_listOfEmailAddressesFragment)

        fun actionMyAlertsFragmentToListOfAlertsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myAlertsFragment_to_listOfAlertsFragment)

        fun actionMyAlertsFragmentToBranchTransactionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myAlertsFragment_to_branchTransactionFragment)

        /**
         * Delegates to the graph-wide action, so this screen opens the date picker with the same
         * id and argument bundle as any other screen using it.
         */
        fun actionGlobalDatePickerFragment(
            dateOption: DateOption,
        ): NavDirections = ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(
            dateOption
        )
    }
}
