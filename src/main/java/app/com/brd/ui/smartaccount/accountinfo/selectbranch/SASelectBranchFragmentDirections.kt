/*
 * Builds the navigation actions that lead away from the branch-selection screen. Most factories
 * return an argument-free action that wraps one navigation resource id. The last two delegate to
 * the global actions of the shared smart-account graph.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class SASelectBranchFragmentDirections private constructor() {
    companion object {
        fun actionSaSelectBranchFragmentToSaSelectDebitCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saSelectBranchFragment_to_saSelectDebitCardFragment)

        fun actionSaSelectBranchFragmentToSaManualBranchSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saSelectBranchFragment_to_saManualBranchSelectionFragment)

        fun actionSaSelectBranchFragmentToSaBankingReferenceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saSelectBranchFragment_to_saBankingReferenceFragment)

        fun actionSaSelectBranchFragmentToSABusinessDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saSelectBranchFragment_to_SABusinessDetailFragment)

        fun actionSaSelectBranchFragmentToSABusinessDetailSelectReasonFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saSelectBranchFragment_to_SABusinessDetailSelectReasonFragment)

        /**
         * This is a second action to the business detail destination, told apart from the earlier
         * one only by its resource id. The graph decides where each of them leads.
         */
        fun actionSaSelectBranchFragmentToSABusinessDetailFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saSelectBranchFragment_to_SABusinessDetailFragment2)

        fun actionSaSelectBranchFragmentToSABusinessDetailSelectReasonFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saSelectBranchFragment_to_SABusinessDetailSelectReasonFragment2)

        /**
         * Delegates to the shared graph's global action, so this screen needs no action of its
         * own.
         */
        fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

        //Navigation to qr scan from global nav destination
        fun actionGlobalQrScanFragment(text: String = ""): NavDirections = SmartAccountNavigationDirections.actionGlobalQrScanFragment(text)
    }
}
