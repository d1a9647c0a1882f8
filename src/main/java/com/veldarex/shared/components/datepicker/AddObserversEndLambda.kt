/*
 * Starts collecting the end view model's yearsList and passes each year list to a YearsCollector
 * bound to the same fragment. Because StateFlow collection never completes, this call suspends
 * until it is cancelled.
 */
package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class AddObserversEndLambda(private val fragment: DatePickerFragment) {
    suspend fun collectYears() {
        val flow: StateFlow<List<Year>> = fragment.endDateViewModel.yearsList
        val collector: FlowCollector<List<Year>> = YearsCollector(fragment)
        flow.collect(collector)
    }
}
