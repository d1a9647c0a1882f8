/*
 * Forwards each selected string unchanged to the fragment's onStringSelected.
 */
package app.com.brd.ui.account.wealthmanagement.invest

class StringSelectionListener(private val fragment: InvestFragment) : (String) -> Unit {
    override fun invoke(p1: String) { fragment.onStringSelected(p1) }
}
