/*
 * Selects the tab at each emitted index; for an index out of range, getTabAt returns null and
 * nothing is selected.
 */
package app.com.brd.ui.digitaltransaction.display

import kotlinx.coroutines.flow.FlowCollector

internal class DigitalTransactionTabCollector(
    private val fragment: DigitalTransactionFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.getTabLayout().apply {
            getTabAt(value)?.select()
        }
    }
}
