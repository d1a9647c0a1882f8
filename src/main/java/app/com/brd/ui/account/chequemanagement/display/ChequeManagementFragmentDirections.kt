/*
 * Supplies the NavDirections for each navigation action that leaves the cheque management screen,
 * so callers pass a typed object to the navigation controller instead of a raw action ID. Each
 * factory wraps one generated action ID in ActionOnlyNavDirections, which carries no arguments.
 */
package app.com.brd.ui.account.chequemanagement.display

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

/**
 * The private constructor leaves the companion factories as the only entry points; a new
 * destination needs an action in the navigation graph and a matching factory here.
 */
class ChequeManagementFragmentDirections private constructor() {
    companion object {
        fun actionChequeManagementFragmentToSelectLeavesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chequeManagementFragment_to_selectLeavesFragment)

        fun actionChequeManagementFragmentToChequeStatusFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chequeManagementFragment_to_chequeStatusFragment)

        fun actionChequeManagementFragmentToChequeBookActivationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chequeManagementFragment_to_chequeBookActivationFragment)

        fun actionChequeManagementFragmentToTutorialScreenOne(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chequeManagementFragment_to_tutorialScreenOne)

        fun actionChequeManagementFragmentToSelectAccountFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chequeManagementFragment_to_selectAccountFragment2)

        fun actionChequeManagementFragmentToSelectAccountDCFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chequeManagementFragment_to_selectAccountDCFragment)
    }
}
