/*
 * Accepts each emitted day-name list for the date picker fragment; emit takes no action on it.
 */
package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

internal class DaysNameCollector(private val fragment: DatePickerFragment) : FlowCollector<List<DayName>> {
    override suspend fun emit(value: List<DayName>) {
    }
}
