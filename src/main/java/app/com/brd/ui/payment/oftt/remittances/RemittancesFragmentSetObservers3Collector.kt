/*
 * Collects tab indexes and selects the matching tab in the fragment's tab layout; an index with no
 * tab, such as one past the end, is ignored.
 */
package app.com.brd.ui.payment.oftt.remittances

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.FlowCollector

internal class RemittancesFragmentSetObservers3Collector internal constructor(
    private val fragment: RemittancesFragment
) : FlowCollector<Int> {

    override suspend fun emit(index: Int) {
        val tab: TabLayout.Tab? = fragment.binding.tabLayout.getTabAt(index)
        if (tab != null) {
            tab.select()
        }
    }
}
