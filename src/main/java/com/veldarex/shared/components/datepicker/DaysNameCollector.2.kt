package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

// Never returns normally: collecting a StateFlow only ends by cancellation.
internal suspend fun collectDaysName(
    fragment: DatePickerFragment,
    collector: FlowCollector<List<DayName>>
): Nothing {
    fragment.startDateViewModel.daysName.collect(collector)
}
