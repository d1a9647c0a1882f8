/*
 * Gives the default dashboard screen a date picker route, returning the NavDirections that the
 * shared global action in ManagementProfileNavigationDirections builds for the given DateOption.
 */
package app.com.brd.ui.sidemenu.settings.dashboard_setting.defaultdashboard

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

class DefaultDashboardFragmentDirections private constructor() {
  companion object {
    fun actionGlobalDatePickerFragment(
      dateOption: DateOption,
    ): NavDirections = ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }
}
