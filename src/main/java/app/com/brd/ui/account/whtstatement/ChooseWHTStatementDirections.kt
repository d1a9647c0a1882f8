/*
 * Supplies the two navigation actions that lead out of the withholding-tax statement chooser. Each
 * is an argument-free NavDirections wrapping a fixed action id, and the class itself cannot be
 * instantiated.
 */
package app.com.brd.ui.account.whtstatement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R

class ChooseWHTStatementDirections private constructor() {
    companion object {
        fun actionChooseWHTStatementToWHTStatementFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chooseWHTStatement_to_WHTStatementFragment)

        fun actionChooseWHTStatementToChooseCardForWHTFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chooseWHTStatement_to_chooseCardForWHTFragment)
    }
}
