package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

internal class AddObserversEndCollector(private val fragment: DatePickerFragment) :
    FlowCollector<List<DayName>> {
    override suspend fun emit(value: List<DayName>) {
        fragment.adapterDaysNameEnd.submitList(value)
    }
}
