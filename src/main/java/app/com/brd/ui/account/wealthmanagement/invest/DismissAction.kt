/*
 * Adapts the fragment's onDismiss into a no-argument function value for callbacks.
 */
package app.com.brd.ui.account.wealthmanagement.invest

class DismissAction(private val fragment: InvestFragment) : () -> Unit {
    override fun invoke() { fragment.onDismiss() }
}
