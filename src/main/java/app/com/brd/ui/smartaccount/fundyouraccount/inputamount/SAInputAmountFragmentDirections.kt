/*
 * Builds the navigation actions for the amount input screen. One action goes to the card number
 * screen through a local action id. The other two hand off to the shared smart account graph's
 * global actions.
 */
package app.com.brd.ui.smartaccount.fundyouraccount.inputamount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

class SAInputAmountFragmentDirections private constructor() {
    companion object {
        fun actionSaInputAmountFragmentToSaInputCardNumberFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_saInputAmountFragment_to_saInputCardNumberFragment)

        fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

        /**
         * fromBankBit is passed through unchanged to the shared graph's QR scan action.
         */
        fun actionGlobalQrScanFragment(fromBankBit: String = ""): NavDirections = SmartAccountNavigationDirections.actionGlobalQrScanFragment(fromBankBit)
    }
}
