/*
 * Builds the navigation directions used to leave the loader screen. The eight loader-specific
 * factories wrap one resource action id each in ActionOnlyNavDirections, which carries no
 * arguments. The last two hand off to SmartAccountNavigationDirections for actions defined on the
 * shared smart-account graph.
 */
package app.com.brd.ui.smartaccount.accountinfo.resumeloader

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

/**
 * The private constructor leaves the companion's functions as the only way in.
 */
class SALoaderFragmentDirections private constructor() {
    companion object {
        /**
         * An argument-less action, so the destination receives no arguments from this call.
         */
        fun actionSaLoaderFragmentToSaInputEmailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saLoaderFragment_to_saInputEmailFragment)

        fun actionSaLoaderFragmentToSaBankingReferenceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saLoaderFragment_to_saBankingReferenceFragment)

        fun actionSaLoaderFragmentToSaSelectBranchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saLoaderFragment_to_saSelectBranchFragment)

        fun actionSaLoaderFragmentToSaSelectDebitCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saLoaderFragment_to_saSelectDebitCardFragment)

        fun actionSaLoaderFragmentToSaMailingAddressFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saLoaderFragment_to_saMailingAddressFragment)

        fun actionSaLoaderFragmentToSaBiometricScanFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saLoaderFragment_to_saBiometricScanFragment)

        fun actionSaLoaderFragmentToSaCreateUserNameFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saLoaderFragment_to_saCreateUserNameFragment)

        fun actionSaLoaderFragmentToSaFacialHelpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saLoaderFragment_to_saFacialHelpFragment)

        /**
         * Resolved through the shared graph's directions rather than a loader-specific action id.
         */
        fun actionInputMobileFragment(): NavDirections =
            SmartAccountNavigationDirections.actionInputMobileFragment()

        /**
         * When the caller has no code, the empty-string default is forwarded unchanged as the scan
         * argument.
         */
        fun actionGlobalQrScanFragment(strQrCode: String = ""): NavDirections =
            SmartAccountNavigationDirections.actionGlobalQrScanFragment(strQrCode)
    }

}
