/*
 * Flow collector that passes every emitted list of day names, unchanged, to the fragment's
 * adapterDaysName through submitList.
 */
package com.veldarex.payanyone.presentation.datepicker

import com.veldarex.shared.components.datepicker.DayName
import kotlinx.coroutines.flow.FlowCollector

class DayNamesCollector(private val fragment: DatePickerFragment) : FlowCollector<List<DayName>> {
    override suspend fun emit(value: List<DayName>) {
        fragment.adapterDaysName.submitList(value)
    }
}
