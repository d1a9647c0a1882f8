/*
 * Captures nothing, and each call runs a static FundsStatementFragment dialog helper.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class FundsStatementFragmentLambda4 : () -> Unit {

    override fun invoke(): Unit {
        return FundsStatementFragment.`processDialog$lambda$21$lambda$20`()
    }
}
