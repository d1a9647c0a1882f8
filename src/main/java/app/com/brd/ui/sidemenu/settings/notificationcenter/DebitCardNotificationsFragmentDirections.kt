/*
 * Gives the debit card notification screen its single navigation action, the global date-picker
 * jump, through a non-instantiable holder.
 */
package app.com.brd.ui.sidemenu.settings.notificationcenter

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

class DebitCardNotificationsFragmentDirections private constructor() {
  companion object {
    /**
     * Forwards to the same shared factory that the credit card screen uses.
     */
    fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
        ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }
}
