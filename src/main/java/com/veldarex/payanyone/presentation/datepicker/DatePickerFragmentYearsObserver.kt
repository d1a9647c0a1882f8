/*
 * Suspends while collecting the fragment's startDateViewModel years flow, handing each emission to
 * a YearsCollector bound to the same fragment.
 */
package com.veldarex.payanyone.presentation.datepicker

class DatePickerFragmentYearsObserver(private val fragment: DatePickerFragment) {
    suspend operator fun invoke() {
        fragment.startDateViewModel.years.collect(YearsCollector(fragment))
    }
}
