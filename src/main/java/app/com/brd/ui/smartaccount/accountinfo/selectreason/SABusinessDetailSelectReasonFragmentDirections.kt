/*
 * Builds the NavDirections leaving the business-detail reason destination. The two local moves
 * return ActionOnlyNavDirections, which carry only an action id. The input-mobile and QR-scan
 * moves hand off to the shared smart account graph's global actions.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectreason

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections

class SABusinessDetailSelectReasonFragmentDirections private constructor() {
  public companion object {
    public fun actionSABusinessDetailSelectReasonFragmentToSaSelectBranchFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_SABusinessDetailSelectReasonFragment_to_saSelectBranchFragment)

    public fun actionSABusinessDetailSelectReasonFragmentToSABusinessDetailFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_SABusinessDetailSelectReasonFragment_to_SABusinessDetailFragment)

    public fun actionInputMobileFragment(): NavDirections =
        SmartAccountNavigationDirections.actionInputMobileFragment()

    /**
     * The data argument is forwarded unchanged to the global QR-scan action.
     */
    public fun actionGlobalQrScanFragment(data: String = ""): NavDirections =
        SmartAccountNavigationDirections.actionGlobalQrScanFragment(data)
  }
}
