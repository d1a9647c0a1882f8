/*
 * Produces the date picker navigation action by passing the DateOption on to the shared global
 * action.
 */
package app.com.brd.ui.sidemenu.settings.watch.display

import androidx.navigation.NavDirections

import app.com.brd.ManagementProfileNavigationDirections

import com.veldarex.shared.components.datepicker.DateOption

/**
 * With a private constructor, the companion function is the only entry point.
 */
class WatchPreferencesDisplayFragmentDirections private constructor() {
  companion object {
    fun actionGlobalDatePickerFragment(option: DateOption): NavDirections =
      ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(option)
  }
}
