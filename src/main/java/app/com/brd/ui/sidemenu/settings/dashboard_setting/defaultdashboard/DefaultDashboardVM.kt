/*
 * Holds the user's default dashboard choice as a StateFlow seeded from DefaultDashboardHelper, and
 * setDefaultDashboard updates, saves and reports that choice to analytics in a single call.
 */
package app.com.brd.ui.sidemenu.settings.dashboard_setting.defaultdashboard

import app.com.brd.ui.sidemenu.settings.dashboard_setting.DefaultDashboardHelper
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DefaultDashboardVM : BaseViewModel() {

  /**
   * The helper is read once at construction, and afterwards the value changes only through
   * setDefaultDashboard.
   */
  private val _isDefaultDashboardOld = MutableStateFlow(DefaultDashboardHelper.isOldDashboardSelected())
  val isDefaultDashboardOld: StateFlow<Boolean> = _isDefaultDashboardOld.asStateFlow()

  /**
   * Each call sends one analytics event, even when the value is unchanged, but StateFlow skips
   * equal values, so collectors see no new emission in that case.
   */
  fun setDefaultDashboard(isOldDashboard: Boolean) {
    DefaultDashboardHelper.markSelectionDone()
    DefaultDashboardHelper.saveDashboardSelection(isOldDashboard)
    _isDefaultDashboardOld.value = isOldDashboard

    if (isOldDashboard) {
      AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Dashboard.OLD_DASHBOARD_USER)
    } else {
      AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Dashboard.NEW_DASHBOARD_USER)
    }
  }
}
