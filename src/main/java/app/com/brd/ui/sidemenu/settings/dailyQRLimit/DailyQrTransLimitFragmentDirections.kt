/*
 * Supplies the daily QR transaction limit screen's date picker navigation by forwarding to the
 * global action in ManagementProfileNavigationDirections.
 */
package app.com.brd.ui.sidemenu.settings.dailyQRLimit

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor means the class is never instantiated; only the companion is used.
 */
class DailyQrTransLimitFragmentDirections private constructor() {
  companion object {
    fun actionGlobalDatePickerFragment(
      dateOption: DateOption,
    ): NavDirections = ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }
}
