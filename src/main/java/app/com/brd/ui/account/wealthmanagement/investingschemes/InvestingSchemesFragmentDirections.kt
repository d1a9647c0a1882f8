/*
 * Makes the NavDirections from the investing schemes screen to one category's funds list. It is an
 * anonymous object with a fixed action id, and it builds a fresh bundle on every read of
 * arguments.
 */
package app.com.brd.ui.account.wealthmanagement.investingschemes

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.wealthmanagement.custommodel.SchemeCategories
import app.com.brd.ui.account.wealthmanagement.funds.FundsListFragmentArgs

/** The investing schemes' one action: a category's funds, under FundsListFragmentArgs' own key. */
class InvestingSchemesFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new anonymous object, so equals is identity: two directions for the
         * same category are not equal, unlike data-class directions.
         */
        fun actionInvestingSchemesFragmentToFundsListFragment(schemeCategories: SchemeCategories): NavDirections =
            object : NavDirections {
                override val actionId = R.id.action_investingSchemesFragment_to_fundsListFragment
                override val arguments: Bundle get() = FundsListFragmentArgs(schemeCategories).toBundle()
            }
    }
}
