/*
 * Supplies the navigation action from the amount fragment to the web view fragment, with no
 * arguments.
 */
package app.com.brd.ui.account.accountfunding.amountselection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

/**
 * The private constructor leaves the companion function as the only entry point.
 */
class InsideAcctFundAmountFragmentDirections private constructor() {
  companion object {
    fun actionInsideAccFundAmountFragmentToInsideAccFundWebviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_insideAccFundAmountFragment_to_insideAccFundWebviewFragment)
  }
}
