/*
 * Wraps TransactionsGraphFragment.transformIndex as a function from an Int to a nullable value.
 */
package app.com.brd.ui.account.graph

internal class TransactionsGraphFragmentLambda14 : Function1<Int, Any?> {
    override operator fun invoke(p1: Int): Any? {
        return TransactionsGraphFragment.transformIndex(p1)
    }
}
