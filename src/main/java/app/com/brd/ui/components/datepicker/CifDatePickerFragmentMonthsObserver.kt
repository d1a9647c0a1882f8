/*
 * Collects the view model's months flow, handing each list to a MonthsCollector; suspends until
 * collection ends.
 */
package app.com.brd.ui.components.datepicker

internal suspend fun CifDatePickerFragment.observeMonths() {
	
	viewModel.monthsList.collect(MonthsCollector<Any>(this))
	
}
