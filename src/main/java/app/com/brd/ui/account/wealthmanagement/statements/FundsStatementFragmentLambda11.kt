/*
 * Holds a fragment and a nullable list; each call casts its argument to LayoutItemSelectionBinding
 * and passes all three to a static helper.
 */
package app.com.brd.ui.account.wealthmanagement.statements

import com.veldarex.shared.databinding.LayoutItemSelectionBinding

class FundsStatementFragmentLambda11(
    val fragment: FundsStatementFragment,
    val list: List<*>?
) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        return FundsStatementFragment.`showList$lambda$23$lambda$22`(fragment, list, p1 as LayoutItemSelectionBinding?)
    }
}
