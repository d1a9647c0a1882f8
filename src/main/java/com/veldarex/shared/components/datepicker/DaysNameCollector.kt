/*
 * Pushes each day-name list from the fragment's startDateViewModel into its adapterDaysName
 * adapter. Either DaysNameCollector or a caller-supplied collector can do the forwarding.
 */
package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

class DaysNameCollector(
    private val fragment: DatePickerFragment
) : FlowCollector<List<DayName>> {
    override suspend fun emit(daysName: List<DayName>) = fragment.adapterDaysName.submitList(daysName)
}

// Never returns normally: collecting a StateFlow only ends by cancellation.
internal suspend fun collectDaysName(
    fragment: DatePickerFragment,
    collector: FlowCollector<List<DayName>>
): Nothing {
    fragment.startDateViewModel.daysNameList.collect(collector)
}
