/*
 * Turns each account-selection event from the currency exchange view model into a UI effect on the
 * held fragment: navigation to the amount and comment screen carrying the event's model, or an OK
 * dialog showing the event's message.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount

import androidx.navigation.fragment.findNavController
import app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount.CurrencyExchangeViewModel.AccountSelectionEvent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class AccountSelectionCollector(
    private val fragment: CurrencyExchangeFragment
) : FlowCollector<AccountSelectionEvent> {
    override suspend fun emit(value: AccountSelectionEvent) {
        when (value) {
            is AccountSelectionEvent.NavigateToAmountScreen ->
                fragment.findNavController().navigate(
                    CurrencyExchangeFragmentDirections.actionCurrencyExchangeFragmentToAmountCommentCurrencyExchangeFragment(
                        value.model
                    )
                )

            is AccountSelectionEvent.ShowErrorMessage ->
                DialogBox.ok(value.msg) {}.show(fragment.childFragmentManager)
        }
    }
}
