/*
 * Gives the learn-more screen the shared SmartAccountNavigationDirections actions: one to the
 * mobile input screen and one to QR scan, where qrCode defaults to empty.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.learnmore

import androidx.navigation.NavDirections
import app.com.brd.SmartAccountNavigationDirections

class SALearnMoreDirections private constructor() {
    companion object {
        fun actionInputMobileFragment(): NavDirections =
            SmartAccountNavigationDirections.actionInputMobileFragment()

        fun actionGlobalQrScanFragment(qrCode: String = ""): NavDirections =
            SmartAccountNavigationDirections.actionGlobalQrScanFragment(qrCode)
    }
}
