/*
 * A no-argument callback that passes the captured fragment to a static FundsStatementFragment
 * cancel handler.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class FundsStatementFragmentLambda13(
    val fragment: FundsStatementFragment
) : () -> Unit {

    override fun invoke(): Unit {
        return FundsStatementFragment.`onCancel$lambda$0`(fragment)
    }
}
