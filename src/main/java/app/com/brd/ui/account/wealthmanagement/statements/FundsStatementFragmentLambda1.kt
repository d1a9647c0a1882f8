/*
 * A no-argument callback that hands the captured fragment to a static FundsStatementFragment
 * dialog helper.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class FundsStatementFragmentLambda1(
    val fragment: FundsStatementFragment
) : () -> Unit {

    override fun invoke(): Unit {
        return FundsStatementFragment.`processDialog$lambda$21$lambda$14$lambda$13`(fragment)
    }
}
