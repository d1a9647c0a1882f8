/*
 * Supplies navigation directions for the input-details screen: the QR-scan and mobile-input
 * actions delegate to the shared smart-account graph directions, and the email action wraps one
 * action ID with no arguments.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputdetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

class SAInputDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * qrScanType becomes an empty string when the caller passes none.
         */
        fun actionGlobalQrScanFragment(qrScanType:String=""): NavDirections {
            return SmartAccountNavigationDirections.actionGlobalQrScanFragment (qrScanType)
        }

        fun actionInputMobileFragment(): NavDirections {
            return SmartAccountNavigationDirections.actionInputMobileFragment()
        }

        fun actionSaInputDetailsFragmentToSaInputEmailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_saInputDetailsFragment_to_saInputEmailFragment)
    }
}
