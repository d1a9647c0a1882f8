/*
 * Gives this fragment's navigation actions by delegating to the graph-wide
 * SmartAccountNavigationDirections. The private constructor limits use to the companion functions.
 */
package app.com.brd.ui.smartaccount.accountinfo.webview

import androidx.navigation.NavDirections
import app.com.brd.SmartAccountNavigationDirections

class SAWebViewFragmentDirections private constructor() {
  companion object {
    fun actionInputMobileFragment(): NavDirections =
        SmartAccountNavigationDirections.actionInputMobileFragment()

    fun actionGlobalQrScanFragment(argument: String = ""): NavDirections =
        SmartAccountNavigationDirections.actionGlobalQrScanFragment(argument)
  }
}
