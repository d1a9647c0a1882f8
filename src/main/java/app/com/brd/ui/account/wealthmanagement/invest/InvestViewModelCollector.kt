/*
 * Takes each Int index emitted by a flow and passes the toAccountsLive account at that index to
 * checkUserFunds.
 */
package app.com.brd.ui.account.wealthmanagement.invest

import kotlinx.coroutines.flow.FlowCollector

internal class InvestViewModelCollector
constructor(private val viewModel: InvestViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.checkUserFunds(
            viewModel.toAccountsLive.value!![value])
    }
}
