/*
 * Runs as a suspending block in a coroutine scope, collecting the fragment's view model event
 * flow; collectLatest cancels handling of an event when a newer one arrives.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class P2MRequestHistoryFragmentAddObservers5(
    private val fragment: P2MRequestHistoryFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.event.collectLatest(P2MRequestHistoryFragmentAddObservers51(fragment, null))
    }
}
