/*
 * Passes the fragment, a nullable Boolean and an Int to a static date-selection helper.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class FundsStatementFragmentLambda6(
    val fragment: FundsStatementFragment
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?): Unit {
        // The second argument is cast to a non-null Int, so a null there throws.
        return FundsStatementFragment.`showDateSelect$lambda$2`(fragment, p1 as Boolean?, (p2 as Int))
    }
}
