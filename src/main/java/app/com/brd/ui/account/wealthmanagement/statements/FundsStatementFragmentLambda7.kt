/*
 * A one-argument callback that casts its argument to a nullable List and passes it, with the
 * fragment, to a static helper.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class FundsStatementFragmentLambda7(
    val fragment: FundsStatementFragment
) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        return FundsStatementFragment.`processView$lambda$12`(fragment, p1 as List<*>?)
    }
}
