/*
 * Selects the fragment's tab at each index emitted by a collected flow.
 */
package app.com.brd.ui.sidemenu.settings.accountlinking

import kotlinx.coroutines.flow.FlowCollector

internal class TabSelectFlowCollector(
  private val fragment: LinkUnlinkAccountFragment,
) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    // Out-of-range indexes give no tab and are ignored.
    fragment.binding.tabLayout.getTabAt(value)?.select()
  }
}
