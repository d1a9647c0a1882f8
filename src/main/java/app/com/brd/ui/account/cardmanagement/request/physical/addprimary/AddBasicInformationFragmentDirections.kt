/*
 * Exposes one argument-free navigation action, from the basic-information screen to the card
 * display screen, built from its generated action id.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addprimary

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R

class AddBasicInformationFragmentDirections private constructor() {
    companion object {
        fun actionAddBasicInformationFragmentToDisplayCardsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addBasicInformationFragment_to_displayCardsFragment)
    }
}
