/*
 * Relays the Boolean and Int pair to addObserversToAccountSelected, passing the fragment itself as
 * the first argument.
 */
package app.com.brd.ui.account.wealthmanagement.invest

class ToggleListener(private val fragment: InvestFragment) : (Boolean, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int) { fragment.addObserversToAccountSelected(fragment, p1, p2) }
}
