/*
 * Supplies the BMV intro screen's only navigation action, which goes to the congratulation screen
 * and carries no arguments.
 */
package app.com.brd.ui.outside.deviceregistration.bmv

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R

class DRBMVIntroFragmentDirections private constructor() {
  companion object {
    fun actionDrBMVIntroFragmentToDrCongratulationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_drBMVIntroFragment_to_drCongratulationFragment)
  }
}
