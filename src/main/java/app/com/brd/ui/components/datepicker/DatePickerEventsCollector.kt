/*
 * Routes the fragment's view model date picker events to an event collector.
 */
package app.com.brd.ui.components.datepicker


internal class DatePickerEventsCollector(
    private val fragment: CifDatePickerFragment
) {
    /**
     * Suspends until the event flow completes or the calling coroutine is cancelled.
     */
    suspend fun collectEvents() {
        fragment.viewModel.datePickerEvents
            .collect(DatePickerEventCollector(fragment))
    }
}
