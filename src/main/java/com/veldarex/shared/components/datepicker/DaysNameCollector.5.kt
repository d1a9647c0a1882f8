/*
 * Adapts the date picker fragment into a flow collector, handing each emitted day-name list to
 * observeDaysNameValue.
 */
package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

internal class DaysNameCollector(
    private val fragment: SingleDatePickerFragment
) : FlowCollector<List<DayName>> {

    override suspend fun emit(value: List<DayName>) = fragment.observeDaysNameValue(value)
}
