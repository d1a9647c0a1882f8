/*
 * Gives this screen its navigation actions by forwarding each call to the shared smart account
 * graph's directions.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.settingup

import androidx.navigation.NavDirections
import app.com.brd.SmartAccountNavigationDirections

/**
 * The private constructor stops instances; callers use the companion functions.
 */
class SASettingUpFragmentDirections private constructor() {
    companion object {

        fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

        fun actionGlobalQrScanFragment(code: String = ""): NavDirections = SmartAccountNavigationDirections.actionGlobalQrScanFragment(code)



    }
}
