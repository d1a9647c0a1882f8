/*
 * A no-argument callback that passes the captured fragment to a static FundsStatementFragment
 * retry handler.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class FundsStatementFragmentLambda14(
    val fragment: FundsStatementFragment
) : () -> Unit {

    override fun invoke(): Unit {
        return FundsStatementFragment.`onRetry$lambda$7`(fragment)
    }
}
