/*
 * Hands each base event from the fragment's view model to a new P2MRequestHistoryObserver, and
 * suspends while the flow is being collected.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import kotlinx.coroutines.flow.collectLatest

internal class AddObserversCollector(private val fragment: P2MRequestHistoryFragment) {

    suspend fun collectBaseEvents() {
        // If a newer event arrives while the previous handler is still suspended, collectLatest
        // cancels that handler.
        fragment.viewModel.baseEvents.collectLatest { P2MRequestHistoryObserver(fragment)(it) }
    }
}
