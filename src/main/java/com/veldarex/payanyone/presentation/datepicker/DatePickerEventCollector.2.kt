package com.veldarex.payanyone.presentation.datepicker

class DatePickerEventCollector(private val fragment: DatePickerFragment) {
    // Forwards every date picker event of the start date view model to the fragment's handler.
    suspend fun collectEvents() {
        fragment.startDateViewModel.datePickerEvents.collect(
            DatePickerEventHandler(fragment = fragment)
        )
    }
}
