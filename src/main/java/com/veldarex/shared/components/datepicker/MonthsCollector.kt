/*
 * Passes each month list emitted by startDateViewModel.monthsList to the fragment's adapterMonths
 * via submitList, as collectMonths sets it up.
 */
package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

internal class MonthsCollector(fragment: DatePickerFragment) : FlowCollector<List<Month>> {
    private val fragment = fragment

    override suspend fun emit(value: List<Month>) {
        fragment.adapterMonths.submitList(value)
    }
}
