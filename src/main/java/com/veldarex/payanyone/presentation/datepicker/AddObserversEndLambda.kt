package com.veldarex.payanyone.presentation.datepicker

import kotlinx.coroutines.CoroutineScope

/** Collects the date picker events of the fragment's end date view model. */
internal class AddObserversEndLambda(private val fragment: DatePickerFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = this.fragment.endDateViewModel
        viewModel.datePickerEvents.collect(
           DatePickerEventCollector(this.fragment)
        )
    }

}
