/*
 * Collects month lists from a flow and passes each emitted list straight to the fragment's
 * adapterMonths through submitList.
 */
package app.com.brd.ui.components.datepicker

import com.veldarex.shared.components.datepicker.Month
import kotlinx.coroutines.flow.FlowCollector

internal class MonthsCollector<T>(val fragment: CifDatePickerFragment) : FlowCollector<List<Month>> {
    override suspend fun emit(value: List<Month>) {
        fragment.adapterMonths.submitList(value)
    }
}
