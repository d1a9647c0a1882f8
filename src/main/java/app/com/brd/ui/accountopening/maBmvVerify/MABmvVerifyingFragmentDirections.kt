/*
 * Supplies the navigation actions for the verifying screen. Two of them delegate to the global
 * actions in SmartAccountNavigationDirections, and two wrap this screen's own action ids without
 * arguments.
 */
package app.com.brd.ui.accountopening.maBmvVerify

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

class MABmvVerifyingFragmentDirections private constructor() {
    companion object {
        fun actionInputMobileFragment(): NavDirections =
            SmartAccountNavigationDirections.actionInputMobileFragment()

        /**
         * args defaults to an empty string and is passed through unchanged.
         */
        fun actionGlobalQrScanFragment(
            args: String = ""
        ): NavDirections =
            SmartAccountNavigationDirections.actionGlobalQrScanFragment(
                args
            )

        /**
         * ActionOnlyNavDirections carries only the action id, with no argument bundle.
         */
        fun actionMABmvVerifyingFragmentToMACongratulationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_MABmvVerifyingFragment_to_MACongratulationsFragment)

        fun actionMABmvVerifyingFragmentToMaBMVFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_MABmvVerifyingFragment_to_maBMVFragment)
    }
}
