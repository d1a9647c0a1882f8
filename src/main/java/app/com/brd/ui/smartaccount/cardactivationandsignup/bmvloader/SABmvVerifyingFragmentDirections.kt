/*
 * Supplies the navigation actions available from the verifying screen as NavDirections. Two
 * actions are local and carry only an action ID with no arguments. The other two hand off to the
 * shared smart-account navigation directions.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class SABmvVerifyingFragmentDirections private constructor() {
    public companion object {
        public fun actionSaBmvVerifyingFragmentToSaFacialHelpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saBmvVerifyingFragment_to_saFacialHelpFragment)

        public fun actionSaBmvVerifyingFragmentToMACongratulationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saBmvVerifyingFragment_to_MACongratulationsFragment)

        public fun actionInputMobileFragment(): NavDirections =
            SmartAccountNavigationDirections.actionInputMobileFragment()

        /**
         * Callers may leave out the value, and the default is passed on unchanged.
         */
        public fun actionGlobalQrScanFragment(value: String = ""): NavDirections =
            SmartAccountNavigationDirections.actionGlobalQrScanFragment(value)
    }
}
