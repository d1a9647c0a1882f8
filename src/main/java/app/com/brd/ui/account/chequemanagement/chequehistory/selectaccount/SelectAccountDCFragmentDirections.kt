/*
 * Supplies the navigation action that moves from the account selection screen to the cheque
 * history display, carrying no arguments.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.selectaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class SelectAccountDCFragmentDirections private constructor() {

    companion object {
        fun actionSelectAccountDCFragmentToChequeHistoryDisplayFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectAccountDCFragment_to_chequeHistoryDisplayFragment)
    }
}
