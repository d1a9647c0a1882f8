/*
 * Wraps the first-to-second tutorial page action; with a private constructor, only the companion
 * factory, which passes no arguments, is reachable.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.derived

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class TutorialScreenOneDirections private constructor() {
    companion object {
        fun actionTutorialScreenOneToTutorialScreenTwo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tutorialScreenOne_to_tutorialScreenTwo)
    }
}
