/*
 * Exposes the date-picker navigation action for this screen by passing the date option on to the
 * management profile navigation's global action.
 */
package app.com.brd.ui.sidemenu.settings.accountlinking

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

class LinkUnlinkAccountFragmentDirections private constructor() {
  companion object {
    fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
        ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }
}
