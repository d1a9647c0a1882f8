package app.com.brd.ui.components.datepicker

import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel

internal suspend fun CifDatePickerFragment.observeMonths() {
	
	(viewModel as DatePickerStartDateViewModel).monthsList.collect(MonthsCollector<Any>(this))
	
}
