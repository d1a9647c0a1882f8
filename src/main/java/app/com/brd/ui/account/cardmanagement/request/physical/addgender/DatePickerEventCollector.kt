/*
 * Handles start-date picker events from the fragment's view model. A calendar request asks that
 * view model for years. Each list-carrying event is handed to scrollToEndlessListCenter with its
 * own recycler view from the fragment's binding and a predicate that picks the selected item.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addgender

import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.components.datepicker.scrollToEndlessListCenter

import kotlinx.coroutines.flow.FlowCollector

class DatePickerEventCollector<DatePickerEvent>(private val fragment: AddGenderFragment) :
    FlowCollector<DatePickerStartDateViewModel.DatePickerEvent> {
    override suspend fun emit(value: DatePickerStartDateViewModel.DatePickerEvent) {
        when (value) {
            is DatePickerStartDateViewModel.DatePickerEvent.ShowCalender -> {
                fragment.startDateViewModel.getYears()
            }
            is DatePickerStartDateViewModel.DatePickerEvent.DataReady -> {
                // The last argument scales with the list length: months use a factor of 150, so 12
                // months gives 12*150 = 1800.
                scrollToEndlessListCenter(value.list, fragment.binding.startDateView.recyclerViewMonths, {m -> m.isSelected }, value.list.size*150)
            }
            is DatePickerStartDateViewModel.DatePickerEvent.YearsListFound -> {
                // Years use a factor of 70, so 10 years give 700.
                scrollToEndlessListCenter(value.yearList, fragment.binding.startDateView.recyclerYears, { year -> year.isSelected }, value.yearList.size*70)
            }
            is DatePickerStartDateViewModel.DatePickerEvent.DaysListFound -> {
                // Day names use a factor of 50, so 7 days give 350.
                scrollToEndlessListCenter(value.daysNameList, fragment.binding.startDateView.recyclerViewDays, { day ->  day.isSelected }, value.daysNameList.size*50)
            }
        }
    }

}
