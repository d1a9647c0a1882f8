/*
 * Supplies the navigation actions that leave the physical-card screen. Each companion function
 * wraps one fixed action id from R in an ActionOnlyNavDirections, which carries no arguments, for
 * a NavController to run.
 */
package app.com.brd.ui.account.cardmanagement.request.physical

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class PhysicalCardFragmentDirections private constructor() {
  companion object {
    fun actionPhysicalCardsFragmentToAddBasicInformationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_physicalCardsFragment_to_addBasicInformationFragment)

    fun actionPhysicalCardsFragmentToAddSecondaryCardInformation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_physicalCardsFragment_to_addSecondaryCardInformation)

    fun actionPhysicalCardsFragmentToChooseCreditCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_physicalCardsFragment_to_chooseCreditCardFragment)
  }
}
