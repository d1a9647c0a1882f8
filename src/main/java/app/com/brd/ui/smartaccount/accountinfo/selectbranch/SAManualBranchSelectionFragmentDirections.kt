/*
 * Builds the navigation actions that lead away from the manual branch selection screen. Two are
 * local actions, to the debit card screen and the branch selection screen, and two forward to the
 * shared smart account navigation directions.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
public class SAManualBranchSelectionFragmentDirections private constructor() {
    public companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and no arguments.
         */
        public fun actionSaManualBranchSelectionFragmentToSaSelectDebitCardFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_saManualBranchSelectionFragment_to_saSelectDebitCardFragment)

        public fun actionSaManualBranchSelectionFragmentToSaSelectBranchFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_saManualBranchSelectionFragment_to_saSelectBranchFragment)

        public fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

        public fun actionGlobalQrScanFragment(
                qrResultNameKey: String = ""
        ): NavDirections = SmartAccountNavigationDirections.actionGlobalQrScanFragment(qrResultNameKey)
    }
}
