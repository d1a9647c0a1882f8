/*
 * Supplies navigation actions for the card-number input screen: one local action to the
 * card-details screen, and two that forward to actions on the shared smart-account navigation
 * graph.
 */
package app.com.brd.ui.smartaccount.fundyouraccount.inputcardnumber

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

class SAInputCardNumberFragmentDirections private constructor() {
    companion object {
        fun actionSaInputCardNumberFragmentToSaInputCardDetailsFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_saInputCardNumberFragment_to_saInputCardDetailsFragment)

        public fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

        /**
         * The type argument goes unchanged to the shared graph's QR-scan action.
         */
        public fun actionGlobalQrScanFragment(type: String = ""): NavDirections = SmartAccountNavigationDirections.actionGlobalQrScanFragment(type)
    }
}
