/*
 * Builds the navigation actions for the create password screen. One action is local and goes to
 * the congratulations destination. The other two delegate to the smart account graph's global
 * directions. The private constructor leaves the companion object as the only entry point.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

class SACreatePasswordFragmentDirections private constructor() {
    companion object {
        fun actionSaCreatePasswordFragmentToSaCongratulationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saCreatePasswordFragment_to_saCongratulationsFragment)

        fun actionInputMobileFragment(): NavDirections =
            SmartAccountNavigationDirections.actionInputMobileFragment()

        /**
         * The qrData argument is passed to the global action unchanged.
         */
        fun actionGlobalQrScanFragment(qrData: String = ""): NavDirections =
            SmartAccountNavigationDirections.actionGlobalQrScanFragment(qrData)
    }
}
