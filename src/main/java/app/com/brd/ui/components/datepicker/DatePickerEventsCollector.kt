package app.com.brd.ui.components.datepicker

import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel

internal class DatePickerEventsCollector(
    private val fragment: CifDatePickerFragment
) {
    suspend fun collectEvents() {
        (fragment.viewModel as DatePickerStartDateViewModel).datePickerEvents
            .collect(DatePickerEventCollector(fragment))
    }
}
