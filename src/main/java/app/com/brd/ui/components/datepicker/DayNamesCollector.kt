/*
 * Passes each list of day names that a flow emits to the fragment's day-name adapter.
 */
package app.com.brd.ui.components.datepicker

import com.veldarex.shared.components.datepicker.DayName
import kotlinx.coroutines.flow.FlowCollector

internal class DayNamesCollector<T> (
    private val fragment: CifDatePickerFragment
):  FlowCollector<List<DayName>>{
    /**
     * Runs in the collecting coroutine, once for each value the flow emits.
     */
    override suspend fun emit(value: List<DayName>) {
        fragment.adapterDaysName.submitList(value)
    }

}
