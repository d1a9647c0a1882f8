/*
 * Adapts a fragment and its item list into an Int-to-result function that forwards a selected
 * index to WHTStatementFragment.handleSelection.
 */
package app.com.brd.ui.account.whtstatement.depositaccounts

class WHTStatementFragmentLambda(
    val fragment: WHTStatementFragment,
    val items: ArrayList<*>
) : Function1<Int, Any?> {

    override fun invoke(i: Int): Any? {
        return WHTStatementFragment.handleSelection(this.fragment, this.items, i)
    }
}
