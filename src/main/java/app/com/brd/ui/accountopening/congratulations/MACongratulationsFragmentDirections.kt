/*
 * Provides the congratulations screen's navigation actions by delegating to
 * SmartAccountNavigationDirections. qrValue defaults to empty when no scanned value is passed.
 */
package app.com.brd.ui.accountopening.congratulations

import androidx.navigation.NavDirections
import app.com.brd.SmartAccountNavigationDirections

class MACongratulationsFragmentDirections private constructor() {
    companion object {
        fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

        fun actionGlobalQrScanFragment(qrValue: String = ""): NavDirections =
                SmartAccountNavigationDirections.actionGlobalQrScanFragment(qrValue)
    }
}
