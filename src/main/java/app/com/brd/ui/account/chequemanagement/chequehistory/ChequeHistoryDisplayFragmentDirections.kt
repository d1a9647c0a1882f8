/*
 * Supplies the navigation actions that lead away from the cheque history display screen, and each
 * factory wraps a single action ID with no arguments.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
class ChequeHistoryDisplayFragmentDirections private constructor() {
    companion object {
        fun actionChequeHistoryDisplayFragmentToDigitalChequeHistoryFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_chequeHistoryDisplayFragment_to_digitalChequeHistoryFragment)

        fun actionChequeHistoryDisplayFragmentToChequeHistoryFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_chequeHistoryDisplayFragment_to_chequeHistoryFragment)
    }
}
