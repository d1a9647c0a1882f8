/*
 * Emits to viewModel.isLast4Digits whether each collected string has exactly four characters.
 */
package app.com.brd.ui.account.cardmanagement.activatecard

import kotlinx.coroutines.flow.FlowCollector

internal class IsLast4DigitsCollector(
    private val viewModel: ActivateCardViewModel
) : FlowCollector<String>
{
    override suspend fun emit(value: String)
    {
        viewModel.isLast4Digits.emit(value.length == 4)
    }
}
