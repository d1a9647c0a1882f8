/*
 * Holds a position and, when invoked, passes it to the fragment view model's from-account update.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount

class UpdateFromAccountPositionAction(
    private val fragment: CurrencyExchangeFragment,
    private val position: Int
) {
    operator fun invoke() {
        fragment.viewModel.updateFromAccountPosition(position)
    }
}
