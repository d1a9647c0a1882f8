/*
 * Hands every yearsList emission to one YearsCollector and suspends until its coroutine is
 * cancelled.
 */
package com.veldarex.shared.components.datepicker

class StartDateYearsObserver(private val fragment: DatePickerFragment) {
    suspend fun observe(): Nothing = fragment.startDateViewModel.yearsList.collect(YearsCollector(fragment))
}
