/*
 * Supplies the create QR PIN screen's navigation to the date picker by handing off to the shared
 * global action in ManagementProfileNavigationDirections.
 */
package app.com.brd.ui.sidemenu.settings.createQrPin

import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import com.veldarex.shared.components.datepicker.DateOption

class CreateQrPinFragmentDirections private constructor() {
  companion object {
    fun actionGlobalDatePickerFragment(
      dateOption: DateOption,
    ): NavDirections = ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }
}
