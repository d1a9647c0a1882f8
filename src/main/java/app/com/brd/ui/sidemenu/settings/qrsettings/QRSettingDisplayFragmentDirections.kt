/*
 * Lists the navigation actions that leave the QR settings display screen, as factories on a holder
 * that cannot be instantiated. Four of them return fixed action IDs with no arguments, leading to
 * the QR PIN creation, default account, daily transaction limit and instant QR screens. The fifth
 * forwards to the shared global date-picker action.
 */
package app.com.brd.ui.sidemenu.settings.qrsettings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import app.com.brd.R
import com.veldarex.shared.components.datepicker.DateOption

class QRSettingDisplayFragmentDirections private constructor() {
  companion object {
    fun actionQRSettingDisplayFragmentToCreateQrPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_QRSettingDisplayFragment_to_createQrPinFragment)

    fun actionQRSettingDisplayFragmentToDefaultQrAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_QRSettingDisplayFragment_to_defaultQrAccountFragment)

    fun actionQRSettingDisplayFragmentToDailyQrTransLimitFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_QRSettingDisplayFragment_to_dailyQrTransLimitFragment)

    fun actionQRSettingDisplayFragmentToInstantQrFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_QRSettingDisplayFragment_to_instantQrFragment)

    /**
     * Forwards rather than building its own action, so the date-picker action for all of these
     * screens is defined in one place.
     */
    fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
        ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }
}
