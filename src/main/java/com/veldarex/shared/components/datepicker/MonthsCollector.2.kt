/*
 * Collects each emitted list of Month values and hands it to the fragment's months adapter through
 * submitList.
 */
package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

internal class MonthsCollector(
    private val fragment: SingleDatePickerFragment,
) : FlowCollector<List<Month>> {
    override suspend fun emit(value: List<Month>) {
        fragment.adapterMonths.submitList(value)
    }
}
