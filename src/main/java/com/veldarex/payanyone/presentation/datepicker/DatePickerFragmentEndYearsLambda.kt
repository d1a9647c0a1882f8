/*
 * Reads the years list from the fragment's end-date view model and feeds every emitted value to an
 * EndYearsCollector bound to the same fragment, running as a suspending block inside a coroutine
 * scope.
 */
package com.veldarex.payanyone.presentation.datepicker

import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.components.datepicker.Year
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the end date picker's years and hands them to the fragment.
 */
internal class DatePickerFragmentEndYearsLambda(
    private val fragment: DatePickerFragment,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model: DatePickerStartDateViewModel = fragment.endDateViewModel
        val years: StateFlow<List<Year>> = model.years
        // Collecting a StateFlow never completes on its own, so this call stays suspended until
        // the surrounding coroutine is cancelled.
        years.collect(EndYearsCollector(fragment))
    }
}
