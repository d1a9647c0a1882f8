/*
 * Exposes two shared-graph navigation actions for this help destination by forwarding each call to
 * SmartAccountNavigationDirections.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.bmvhelp

import androidx.navigation.NavDirections
import app.com.brd.SmartAccountNavigationDirections

/**
 * The private constructor leaves the companion functions as the only way to use it.
 */
class SABmvHelpFragmentDirections private constructor() {
    companion object {
        /** @see [SmartAccountNavigationDirections.actionInputMobileFragment] **/
        fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

        /** @see [SmartAccountNavigationDirections.actionGlobalQrScanFragment] **/
        fun actionGlobalQrScanFragment(scanningFor: String? = ""): NavDirections = SmartAccountNavigationDirections.actionGlobalQrScanFragment(scanningFor)
    }
}
