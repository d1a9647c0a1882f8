/*
 * Builds the navigation actions that leave the notification center screen. Two actions lead to the
 * credit and debit card notification screens and take no arguments. A third is the global
 * date-picker action, which is shared with the other direction classes.
 */
package app.com.brd.ui.sidemenu.settings.notificationcenter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import app.com.brd.R
import com.veldarex.shared.components.datepicker.DateOption

class NotificationCenterFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action ID, so the destination receives an empty
     * argument bundle.
     */
    fun actionNotificationCenterFragmentToCreditCardNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationCenterFragment_to_creditCardNotificationsFragment)

    fun actionNotificationCenterFragmentToDebitCardNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationCenterFragment_to_debitCardNotificationsFragment)

    fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
        ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }
}
