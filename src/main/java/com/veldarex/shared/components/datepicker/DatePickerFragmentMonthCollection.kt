package com.veldarex.shared.components.datepicker

// Keeps the months list in sync with the start-date view model; never returns normally.
internal suspend fun DatePickerFragment.collectMonths() {
    startDateViewModel.monthsList.collect(MonthsCollector(this))
}
