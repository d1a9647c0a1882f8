/*
 * Produces NavDirections for two moves: an argument-free action to the alerts list, and a date
 * picker action forwarded to the profile navigation graph's global directions.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selecttransactiontype

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.ManagementProfileNavigationDirections
import app.com.brd.R

import com.veldarex.shared.components.datepicker.DateOption

class SelectTransactionTypeDirections private constructor() {

    companion object {
        fun actionSelectTransactionTypeToListOfAlertsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_selectTransactionType_to_listOfAlertsFragment)
        /**
         * Delegates instead of building its own action, so the global action's factory handles the
         * DateOption argument.
         */
        fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections = ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
    }
}
