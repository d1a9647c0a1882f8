package app.com.brd.ui.components.datepicker

import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel

class DaysNameObserver(private val fragment: CifDatePickerFragment) {

    suspend fun observe() {
        val daysName = (fragment.viewModel as DatePickerStartDateViewModel).daysNameList
        daysName.collect { daysNames ->
            fragment.adapterDaysName.submitList(daysNames)
        }
    }
}
