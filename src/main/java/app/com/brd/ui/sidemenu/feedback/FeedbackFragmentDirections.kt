/*
 * Gives the feedback screen the global date-picker navigation action by delegating to the
 * management-profile graph's directions.
 */
package app.com.brd.ui.sidemenu.feedback

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

class FeedbackFragmentDirections private constructor() {
  public companion object {
    /**
     * The chosen DateOption is passed through unchanged to the shared action.
     */
    public fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
        ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }
}
