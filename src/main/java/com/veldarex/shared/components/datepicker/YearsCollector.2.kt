/*
 * Receives each year list that StartDateYearsObserver collects from the fragment's view model.
 */
package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

class YearsCollector (private val fragment: DatePickerFragment) : FlowCollector<List<Year>> {
    override suspend fun emit(years: List<Year>) {
    }
}
