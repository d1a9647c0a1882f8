/*
 * Supplies the navigation actions leaving the BMV scan screen. The congratulations action is an
 * ActionOnlyNavDirections carrying only a generated action id and no arguments. The date picker
 * action passes its DateOption through to ManagementProfileNavigationDirections.
 */
package app.com.brd.ui.sidemenu.personaldetails.bmvscan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.ManagementProfileNavigationDirections
import app.com.brd.R

import com.veldarex.shared.components.datepicker.DateOption

class BmvScanFragmentDirections private constructor() {
  companion object {
    fun actionBmvScanFragmentToCongratulationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bmvScanFragment_to_congratulationsFragment)

    fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
        ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }
}
