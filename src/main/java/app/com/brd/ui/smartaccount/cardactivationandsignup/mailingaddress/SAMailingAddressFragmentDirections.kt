/*
 * Supplies the navigation directions out of the mailing-address screen. One is a local action to
 * the biometric scan screen, and two delegate to the shared smart-account navigation graph.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

class SAMailingAddressFragmentDirections private constructor() {
  companion object {
    /**
     * Carries no arguments, so the destination receives only the action id.
     */
    public fun actionSaMailingAddressFragmentToSaBiometricScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saMailingAddressFragment_to_saBiometricScanFragment)

    public fun actionInputMobileFragment(): NavDirections =
        SmartAccountNavigationDirections.actionInputMobileFragment()

    public fun actionGlobalQrScanFragment(data: String = ""): NavDirections =
        SmartAccountNavigationDirections.actionGlobalQrScanFragment(data)
  }
}
