package app.com.brd.ui.payment.roshanservices.repatriatefunds.display

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects changes in tabs position and select the Tab
 *
 */
internal class RepatriateFundsDisplayTabCollector(
    private val fragment: RepatriateFundsDisplayFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        fragment.binding.tabLayout.getTabAt(value)?.select()
    }
}
