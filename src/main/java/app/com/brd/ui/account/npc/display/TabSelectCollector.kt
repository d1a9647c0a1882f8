/*
 * Selects the tab at each emitted index; an index with no tab is skipped.
 */
package app.com.brd.ui.account.npc.display

import kotlinx.coroutines.flow.FlowCollector

class TabSelectCollector(private val fragment: NpcDisplayFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.tabLayout.getTabAt(value)?.select()
    }
}
