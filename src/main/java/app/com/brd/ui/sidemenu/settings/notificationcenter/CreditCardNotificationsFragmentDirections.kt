/*
 * Exposes this screen's only navigation action as a static factory on a holder class that cannot
 * be instantiated.
 */
package app.com.brd.ui.sidemenu.settings.notificationcenter

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

class CreditCardNotificationsFragmentDirections private constructor() {
  companion object {
    /**
     * Forwards the date option to the shared graph-level factory instead of building the action
     * here.
     */
    fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
        ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }
}
