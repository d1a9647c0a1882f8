package com.veldarex.shared.components.datepicker

// A StateFlow never completes, so this suspends until the calling scope is cancelled.
internal suspend fun SingleDatePickerFragment.observeDaysName() {
    viewModel.daysName.collect(DaysNameCollector(this))
}
