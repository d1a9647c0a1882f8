/*
 * Gives the daily transaction limit screen a date picker route; the companion passes the
 * DateOption to the global action in ManagementProfileNavigationDirections.
 */
package app.com.brd.ui.sidemenu.settings.dailyTransLimit

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

class DailyTransLimitFragmentDirections private constructor() {
  companion object {
    fun actionGlobalDatePickerFragment(
      dateOption: DateOption,
    ): NavDirections = ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }
}
