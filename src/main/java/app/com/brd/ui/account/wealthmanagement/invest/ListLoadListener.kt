/*
 * Passes each loaded list, of any element type, to the fragment's onListLoaded.
 */
package app.com.brd.ui.account.wealthmanagement.invest

class ListLoadListener(private val fragment: InvestFragment) : (List<*>) -> Unit {
    override fun invoke(p1: List<*>) { fragment.onListLoaded(p1) }
}
