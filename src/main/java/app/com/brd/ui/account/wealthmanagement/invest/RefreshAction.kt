/*
 * Adapts the fragment's onRefresh into a no-argument callback value.
 */
package app.com.brd.ui.account.wealthmanagement.invest

class RefreshAction(private val fragment: InvestFragment) : () -> Unit {
    override fun invoke() { fragment.onRefresh() }
}
