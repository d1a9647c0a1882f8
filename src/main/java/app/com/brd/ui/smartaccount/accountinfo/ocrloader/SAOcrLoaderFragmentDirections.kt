/*
 * Gives the navigation targets reachable from the OCR loader screen. One is a local action to the
 * email input screen, and two hand off to shared smart-account graph directions for mobile input
 * and QR scanning.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocrloader

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

class SAOcrLoaderFragmentDirections private constructor() {
    companion object {
        fun actionSaOcrLoaderFragmentToSaInputEmailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saOcrLoaderFragment_to_saInputEmailFragment)

        fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

        /**
         * deepLinkUrl defaults to an empty string and is passed unchanged to the shared graph
         * direction.
         */
        fun actionGlobalQrScanFragment(deepLinkUrl: String = ""): NavDirections =
            SmartAccountNavigationDirections.actionGlobalQrScanFragment(deepLinkUrl)
    }
}
