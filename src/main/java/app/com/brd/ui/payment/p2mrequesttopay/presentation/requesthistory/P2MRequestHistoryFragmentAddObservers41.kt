/*
 * Selects the fragment's tab at each integer position the flow emits.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import kotlinx.coroutines.flow.FlowCollector

internal class P2MRequestHistoryFragmentAddObservers41(
    private val fragment: P2MRequestHistoryFragment,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {

        val binding = fragment.binding
        val tab = binding.tabLayout.getTabAt(value)
        // An out-of-range position yields no tab, so the selection stays unchanged.
        tab?.select()

    }
}
