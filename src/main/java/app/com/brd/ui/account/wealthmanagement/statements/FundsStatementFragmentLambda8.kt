/*
 * Passes the fragment, a nullable Boolean and a nullable Int to a static date-selection helper, so
 * a null Int reaches the helper.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class FundsStatementFragmentLambda8(
    val fragment: FundsStatementFragment
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?): Unit {
        return FundsStatementFragment.`showDateSelect$lambda$5`(fragment, p1 as Boolean?, p2 as Int?)
    }
}
