/*
 * Supplies the mini-statement select-account screen's single navigation action, which carries no
 * arguments and leads to the mini-statement list destination.
 */
package app.com.brd.ui.account.ministatement.selectaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class SelectAccountFragmentDirections private constructor() {
    companion object {

        fun actionAccountMiniStatementGraphToAccountMiniStatementList(): NavDirections = ActionOnlyNavDirections(R.id.action_accountMiniStatementGraph_to_accountMiniStatementList)
    }
}
