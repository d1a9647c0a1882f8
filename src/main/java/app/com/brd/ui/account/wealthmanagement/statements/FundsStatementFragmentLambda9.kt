/*
 * A one-argument callback that casts its argument to a nullable View and passes it, with the
 * fragment, to a static click handler.
 */
package app.com.brd.ui.account.wealthmanagement.statements

import android.view.View

class FundsStatementFragmentLambda9(
    val fragment: FundsStatementFragment
) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        return FundsStatementFragment.`onViewClick$lambda$10`(fragment, p1 as View?)
    }
}
