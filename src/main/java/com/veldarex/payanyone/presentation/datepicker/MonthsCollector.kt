package com.veldarex.payanyone.presentation.datepicker

import com.veldarex.shared.components.datepicker.Month
import kotlinx.coroutines.flow.FlowCollector

/** Submits each emitted month list to the fragment's months adapter. */
internal class MonthsCollector constructor(
    private val fragment: DatePickerFragment
) : FlowCollector<List<Month>> {

    override suspend fun emit(value: List<Month>) {
        fragment.adapterMonths.submitList(value)
    }
}
