/*
 * A no-argument callback that passes the captured fragment to a static FundsStatementFragment
 * close handler.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class FundsStatementFragmentLambda5(
    val fragment: FundsStatementFragment
) : () -> Unit {

    override fun invoke(): Unit {
        return FundsStatementFragment.`onClose$lambda$1`(fragment)
    }
}
