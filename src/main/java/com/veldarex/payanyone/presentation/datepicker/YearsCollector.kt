package com.veldarex.payanyone.presentation.datepicker

import com.veldarex.shared.components.datepicker.Year
import kotlinx.coroutines.flow.FlowCollector

/** Submits each emitted year list to the fragment's years adapter. */
internal class YearsCollector constructor(
    private val fragment: DatePickerFragment
) : FlowCollector<List<Year>> {

    override suspend fun emit(value: List<Year>) {
        fragment.adapterYears.submitList(value)
    }
}
