/*
 * Feeds the view model's daysName flow to a DaysNameCollector; observe suspends while collecting.
 */
package com.veldarex.payanyone.presentation.datepicker

internal class DaysNameObserver (
    private val fragment: DatePickerFragment
) {

    suspend fun observe() {
        fragment.startDateViewModel.daysName
            .collect(DaysNameCollector(fragment))
    }
}
