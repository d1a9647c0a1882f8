/*
 * Lists the navigation actions from the default dashboard selection screen: two fixed destinations
 * that take no arguments, plus the shared date picker route.
 */
package app.com.brd.ui.sidemenu.settings.dashboard_setting.display

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import app.com.brd.R
import com.veldarex.shared.components.datepicker.DateOption

class DefaultDashSelectionFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so the target destination receives an
     * empty arguments bundle.
     */
    fun actionDefaultDashSelectionToDefaultDashboardFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_defaultDashSelection_to_defaultDashboardFragment)

    fun actionDefaultDashSelectionToDashboardSettingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_defaultDashSelection_to_dashboardSettingFragment)

    /**
     * Passes the DateOption to ManagementProfileNavigationDirections and returns its result.
     */
    fun actionGlobalDatePickerFragment(
      dateOption: DateOption,
    ): NavDirections = ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }
}
