/*
 * A no-argument callback that passes the captured fragment to a static dialog helper and returns
 * its result.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class FundsStatementFragmentLambda3(
    val fragment: FundsStatementFragment
) : () -> Any? {

    override fun invoke(): Any? {
        return FundsStatementFragment.`processDialog$lambda$21$lambda$18$lambda$17`(fragment)
    }
}
