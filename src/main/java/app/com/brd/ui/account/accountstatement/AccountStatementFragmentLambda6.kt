/*
 * Wraps a fragment in a one-argument callback that forwards each page index, with that fragment,
 * to a static AccountStatementFragment helper.
 */
package app.com.brd.ui.account.accountstatement

import kotlin.jvm.functions.Function1

class AccountStatementFragmentLambda6(fragment: AccountStatementFragment) : Function1<Int, Unit> {
    val fragment: AccountStatementFragment = fragment

    override fun invoke(pageIndex: Int): Unit = AccountStatementFragment.`onPageIndexChanged$lambda6`(this.fragment, pageIndex)
}
