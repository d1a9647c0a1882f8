/*
 * A no-argument callback that passes the captured fragment to a static FundsStatementFragment list
 * helper.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class FundsStatementFragmentLambda12(
    val fragment: FundsStatementFragment
) : () -> Unit {

    override fun invoke(): Unit {
        return FundsStatementFragment.`showList$lambda$24`(fragment)
    }
}
