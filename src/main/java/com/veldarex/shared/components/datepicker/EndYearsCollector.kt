/*
 * Sends each emitted end-year list, null included, to the fragment's end-year adapter through
 * submitList.
 */
package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

class EndYearsCollector(private val fragment: DatePickerFragment) :FlowCollector<List<Year>?> {
    override suspend fun emit(value: List<Year>?) {
        fragment.adapterYearsEnd.submitList(value)
    }
}
