/*
 * Bundles a fragment and its NavDirections into a no-argument function that passes both to a
 * static FundsStatementFragment helper and returns that result.
 */
package app.com.brd.ui.account.wealthmanagement.statements

import androidx.navigation.NavDirections

class FundsStatementFragmentLambda0(
    val fragment: FundsStatementFragment,
    val directions: NavDirections
) : () -> Any? {

    override fun invoke(): Any? {
        return FundsStatementFragment.`navigate$lambda$27$lambda$26`(fragment, directions)
    }
}
