/*
 * Selects the tab at each emitted index in the fragment's tabLayout; if getTabAt finds no tab
 * there, nothing happens.
 */
package app.com.brd.ui.account.graph

import kotlinx.coroutines.flow.FlowCollector

internal class TransactionsGraphFragmentTabCollector(
    private val fragment: TransactionsGraphFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        fragment.binding.tabLayout.getTabAt(value)?.select()
    }
}
