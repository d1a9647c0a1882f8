/*
 * Builds the date picker navigation action by handing the DateOption to the shared global action.
 */
package app.com.brd.ui.sidemenu.settings.theme

import androidx.navigation.NavDirections

import app.com.brd.ManagementProfileNavigationDirections

import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor means only the companion function is called.
 */
class ThemeSettingFragmentDirections private constructor() {
  companion object {
    fun actionGlobalDatePickerFragment(option: DateOption): NavDirections =
      ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(option)
  }
}
