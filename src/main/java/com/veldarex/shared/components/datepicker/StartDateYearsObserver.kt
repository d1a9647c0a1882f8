package com.veldarex.shared.components.datepicker

class StartDateYearsObserver(private val fragment: DatePickerFragment) {
    suspend fun observe() = fragment.startDateViewModel.years.collect(YearsCollector(fragment))
}
