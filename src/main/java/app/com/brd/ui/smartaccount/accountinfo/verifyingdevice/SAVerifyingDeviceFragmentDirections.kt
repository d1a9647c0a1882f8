/*
 * Builds the NavDirections leaving the verifying-device destination. The two local actions go from
 * the fetch-number step to the verify-loader step or to mobile input. They return
 * ActionOnlyNavDirections with no arguments. The remaining two calls reuse the smart account
 * graph's global actions.
 */
package app.com.brd.ui.smartaccount.accountinfo.verifyingdevice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

public class SAVerifyingDeviceFragmentDirections private constructor() {
  public companion object {
    public fun actionSaFetchNumberFragmentToSaVerifyDeviceLoaderFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_saFetchNumberFragment_to_saVerifyDeviceLoaderFragment)

    public fun actionSaFetchNumberFragmentToSaInputMobileFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_saFetchNumberFragment_to_saInputMobileFragment)

    public fun actionInputMobileFragment(): NavDirections =
        SmartAccountNavigationDirections.actionInputMobileFragment()

    /**
     * The data argument is forwarded unchanged to the global QR-scan action.
     */
    public fun actionGlobalQrScanFragment(data: String = ""): NavDirections =
        SmartAccountNavigationDirections.actionGlobalQrScanFragment(data)
  }
}
