/*
 * Loads the local search data sources one after another in the caller's scope, starting with
 * prepaid services.
 */
package app.com.brd.ui.localsearch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class CreateIndexingCoroutine(
    private val viewModel: LocalSearchViewModel
) {

    suspend fun invoke(scope: CoroutineScope) {
        // Cancel the indexing scope if the prepaid services step reports failure.
        if (!viewModel.getPrepaidServices()) {
            scope.cancel()
        }

        // No return follows the cancel above, so these loads are still reached after a prepaid
        // failure.
        viewModel.getATMCards()
        viewModel.getPayees()
        viewModel.getBills()
        viewModel.getOneBillsPayment()
        viewModel.getKuickPayBillPayees()
        viewModel.getScheduledBills()
    }
}
