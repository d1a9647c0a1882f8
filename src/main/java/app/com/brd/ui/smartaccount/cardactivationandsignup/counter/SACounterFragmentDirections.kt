/*
 * Produces the navigation directions for the counter screen: one local action to learn-more that
 * takes no arguments, plus two global actions forwarded to SmartAccountNavigationDirections.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.counter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

class SACounterFragmentDirections private constructor() {
  companion object {
    fun actionSACounterFragmentToSaLearnMore(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_SACounterFragment_to_saLearnMore)
    }

    fun actionInputMobileFragment(): NavDirections {
        return SmartAccountNavigationDirections.actionInputMobileFragment()
    }

    /**
     * Callers with no scanned code get the empty-string default, which is forwarded unchanged to
     * the global action.
     */
    fun actionGlobalQrScanFragment(qrCode: String = ""): NavDirections {
        return SmartAccountNavigationDirections.actionGlobalQrScanFragment(qrCode)
    }
  }
}
