/*
 * Gives callers a date picker navigation action by forwarding the DateOption to the shared global
 * action.
 */
package app.com.brd.ui.sidemenu.settings.touchId

import androidx.navigation.NavDirections

import app.com.brd.ManagementProfileNavigationDirections

import com.veldarex.shared.components.datepicker.DateOption

/**
 * No instances can be made, so callers use the companion function directly.
 */
class TouchIdSettingFragmentDirections private constructor() {
  companion object {
    fun actionGlobalDatePickerFragment(option: DateOption): NavDirections =
      ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(option)
  }
}
