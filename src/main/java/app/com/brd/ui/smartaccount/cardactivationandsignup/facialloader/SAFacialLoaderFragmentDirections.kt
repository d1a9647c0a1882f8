/*
 * Builds navigation directions for the facial loader screen: one action of its own to the
 * create-user-name screen, and two actions handed on to SmartAccountNavigationDirections, where
 * qrCode defaults to empty.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.facialloader

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

/**
 * The private constructor means the class is used only through its companion functions.
 */
class SAFacialLoaderFragmentDirections private constructor() {
    companion object {
        fun actionSaFacialLoaderFragmentToSaCreateUserNameFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saFacialLoaderFragment_to_saCreateUserNameFragment)

        fun actionInputMobileFragment(): NavDirections =
            SmartAccountNavigationDirections.actionInputMobileFragment()

        fun actionGlobalQrScanFragment(qrCode: String = ""): NavDirections =
            SmartAccountNavigationDirections.actionGlobalQrScanFragment(qrCode)
    }
}
