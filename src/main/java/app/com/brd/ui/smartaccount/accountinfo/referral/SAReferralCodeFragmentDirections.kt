/*
 * Provides the referral code screen's navigation actions by forwarding to the shared smart-account
 * graph's global actions; the private constructor leaves only the companion functions usable.
 */
package app.com.brd.ui.smartaccount.accountinfo.referral

import androidx.navigation.NavDirections
import app.com.brd.SmartAccountNavigationDirections

public class SAReferralCodeFragmentDirections private constructor() {
  public companion object {
    public fun actionInputMobileFragment(): NavDirections =
        SmartAccountNavigationDirections.actionInputMobileFragment()

    public fun actionGlobalQrScanFragment(qrCode: String = ""): NavDirections =
        SmartAccountNavigationDirections.actionGlobalQrScanFragment(qrCode)
  }
}
