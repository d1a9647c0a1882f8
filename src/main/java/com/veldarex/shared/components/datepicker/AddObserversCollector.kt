package com.veldarex.shared.components.datepicker

// Collects the view model's date-picker events and hands them to the fragment's event collector.
internal class AddObserversCollector(
    private val fragment: SingleDatePickerFragment,
) {
    suspend fun collectEvents() {
        fragment.viewModel
            .datePickerEvents
            .collect(SingleDatePickerEventCollector(fragment))
    }
}
