/*
 * Builds the NavDirections that a banking preference screen hands to navigation: three carry only
 * an action id, and two reuse the shared smart-account directions.
 */
package app.com.brd.ui.smartaccount.accountinfo.bankingreference

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

/**
 * The private constructor allows no instances, so callers use the companion functions.
 */
class SABankingPreferenceFragmentDirections private constructor() {
  companion object {
    fun actionSaBankingReferenceFragmentToSaSelectBranchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saBankingReferenceFragment_to_saSelectBranchFragment)

    fun actionSaBankingReferenceFragmentToSaInputEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saBankingReferenceFragment_to_saInputEmailFragment)

    fun actionSaBankingReferenceFragmentToSABusinessDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saBankingReferenceFragment_to_SABusinessDetailFragment)

    /**
     * Delegates instead of declaring its own id, so this screen follows the shared action.
     */
    fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

    /**
     * The from value goes unchanged to the shared QR scan action.
     */
    fun actionGlobalQrScanFragment(from: String = ""): NavDirections = SmartAccountNavigationDirections.actionGlobalQrScanFragment(from)
  }
}
