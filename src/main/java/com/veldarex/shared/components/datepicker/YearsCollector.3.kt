/*
 * Sends the view model's years flow into a YearListCollector for the same fragment.
 */
package com.veldarex.shared.components.datepicker

internal class YearsCollector(
    private val fragment: SingleDatePickerFragment,
) {

    /**
     * Suspends while collecting, and throws ClassCastException unless the view model is a
     * DatePickerStartDateViewModel.
     */
    suspend fun collectYears() {
        (fragment.viewModel as DatePickerStartDateViewModel).years.collect(YearListCollector(fragment))
    }
}
