/*
 * Supplies the congratulation screen's only navigation action, which goes to the learn-more screen
 * and carries no arguments, through the companion function.
 */
package app.com.brd.ui.outside.deviceregistration.congratulations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R

class DRCongratulationFragmentDirections private constructor() {
  companion object {
    fun actionDrCongratulationFragmentToDrLearnMoreFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_drCongratulationFragment_to_drLearnMoreFragment)
  }
}
