/*
 * Adapts the fragment's onRetry into a no-argument callback value.
 */
package app.com.brd.ui.account.wealthmanagement.invest

class RetryAction(private val fragment: InvestFragment) : () -> Unit {
    override fun invoke() { fragment.onRetry() }
}
