/*
 * Holds a position and, when invoked, passes it to the fragment view model's to-account update.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount

class UpdateToAccountPositionAction(
    private val fragment: CurrencyExchangeFragment,
    private val position: Int
) {
    operator fun invoke() {
        fragment.viewModel.updateToAccountPosition(position)
    }
}
