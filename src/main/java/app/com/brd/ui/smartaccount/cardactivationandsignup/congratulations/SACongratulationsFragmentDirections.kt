/*
 * Produces the NavDirections for navigating away from the congratulations screen. Two actions wrap
 * local action ids and take no arguments. The other two forward to
 * SmartAccountNavigationDirections, so those global destinations are built by that shared helper
 * rather than here.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.congratulations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

class SACongratulationsFragmentDirections private constructor() {
  companion object {
    fun actionSaCongratulationsFragmentToSaLearnMore(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_saCongratulationsFragment_to_saLearnMore)
    }

    fun actionSaCongratulationsFragmentToSACounterFragment(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_saCongratulationsFragment_to_SACounterFragment)
    }

    fun actionInputMobileFragment(): NavDirections {
        return SmartAccountNavigationDirections.actionInputMobileFragment()
    }

    /**
     * An omitted qrCode is passed on as the empty-string default rather than null.
     */
    fun actionGlobalQrScanFragment(qrCode: String = ""): NavDirections {
        return SmartAccountNavigationDirections.actionGlobalQrScanFragment(qrCode)
    }
  }
}
