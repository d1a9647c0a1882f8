package com.veldarex.shared.components.datepicker

internal class DaysNameObserver(private val fragment: DatePickerFragment) {

    // Collects the end date view model's day names; the state flow never completes.
    suspend fun observe() {
        fragment.endDateViewModel.daysNameList.collect(DaysNameCollector(fragment))
    }
}
