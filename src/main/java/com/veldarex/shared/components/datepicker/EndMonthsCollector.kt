/*
 * Sends each emitted end-month list, null included, to the fragment's end-month adapter through
 * submitList.
 */
package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

class EndMonthsCollector(private val fragment: DatePickerFragment) :FlowCollector<List<Month>?> {
    override suspend fun emit(value: List<Month>?) {
        fragment.adapterMonthsEnd.submitList(value)
    }
}
