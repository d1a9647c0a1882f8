/*
 * Captures nothing, and each call returns whatever a static dialog helper returns.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class FundsStatementFragmentLambda2 : () -> Any? {

    override fun invoke(): Any? {
        return FundsStatementFragment.`processDialog$lambda$21$lambda$15`()
    }
}
