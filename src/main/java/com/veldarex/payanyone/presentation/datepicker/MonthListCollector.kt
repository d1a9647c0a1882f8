/*
 * Collects a flow of month lists and hands each emitted list to the fragment's `adapterMonthsEnd`
 * through `submitList`.
 */
package com.veldarex.payanyone.presentation.datepicker

import com.veldarex.shared.components.datepicker.Month
import kotlinx.coroutines.flow.FlowCollector

class MonthListCollector(private val fragment: DatePickerFragment) : FlowCollector<List<Month>> {
    override suspend fun emit(value: List<Month>) {
        fragment.adapterMonthsEnd.submitList(value)
    }
}
