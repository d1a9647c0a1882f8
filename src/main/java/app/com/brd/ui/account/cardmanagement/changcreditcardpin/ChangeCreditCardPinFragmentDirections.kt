/*
 * Builds the navigation action, with no arguments, that leads from the card PIN change screen to
 * the card display screen.
 */
package app.com.brd.ui.account.cardmanagement.changcreditcardpin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R

/**
 * The private constructor stops instances, so callers reach the action only through the companion
 * function.
 */
class ChangeCreditCardPinFragmentDirections private constructor() {
    companion object {
        fun actionChangeCreditCardPinFragmentToDisplayCardsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_changeCreditCardPinFragment_to_displayCardsFragment)
    }
}
