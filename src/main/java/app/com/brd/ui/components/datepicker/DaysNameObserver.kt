package app.com.brd.ui.components.datepicker

import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel

class DaysNameObserver(private val fragment: CifDatePickerFragment) {

    suspend fun observe() {
        val daysName = (fragment.viewModel as DatePickerStartDateViewModel).daysName
        daysName.collect { daysNames ->
            fragment.daysAdapter.submitList(daysNames)
        }
    }
}
