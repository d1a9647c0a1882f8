package com.veldarex.payanyone.presentation.datepicker

/** Collects the start date view model's months into the fragment's months adapter; never returns. */
internal suspend fun observeMonths(datePickerFragment: DatePickerFragment) {
    datePickerFragment.startDateViewModel.months.collect(MonthsCollector(datePickerFragment))
}
