/*
 * Gives this screen its navigation actions by delegating to the shared
 * SmartAccountNavigationDirections. The private constructor means callers use only the companion
 * functions.
 */
package app.com.brd.ui.smartaccount.fundyouraccount.inputcarddetails

import androidx.navigation.NavDirections
import app.com.brd.SmartAccountNavigationDirections

class SAInputCardDetailsFragmentDirections private constructor() {
  companion object {
    fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

    fun actionGlobalQrScanFragment(status: String = ""): NavDirections =
        SmartAccountNavigationDirections.actionGlobalQrScanFragment(status)
  }
}
