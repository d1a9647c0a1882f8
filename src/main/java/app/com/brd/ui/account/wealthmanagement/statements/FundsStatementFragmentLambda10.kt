/*
 * A two-argument callback that casts both arguments to nullable String and passes them, with the
 * fragment, to a static result handler.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class FundsStatementFragmentLambda10(
    val fragment: FundsStatementFragment
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?): Unit {
        return FundsStatementFragment.`onResult$lambda$19`(fragment, p1 as String?, p2 as String?)
    }
}
