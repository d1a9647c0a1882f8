/*
 * Wraps the fourth tutorial page's action to the cheque submission screen; with a private
 * constructor, only the companion factory, which passes no arguments, is reachable.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.derived

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class TutorialScreenFourDirections private constructor() {
    companion object {
        fun actionTutorialScreenFourToSubmitChequeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tutorialScreenFour_to_submitChequeFragment)
    }
}
