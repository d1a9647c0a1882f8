/*
 * Handles date-picker events as a FlowCollector, turning each event into a scroll of one of the
 * end-date view's three recycler lists or a years request. Year, day-name and month lists each go
 * to scrollToEndlessListCenter with the selected item as target and spacing factors of 70, 50 and
 * 150. ShowCalender triggers no scroll here.
 */
package com.veldarex.payanyone.presentation.datepicker

import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.components.datepicker.scrollToEndlessListCenter
import kotlinx.coroutines.flow.FlowCollector

@Suppress("KonanProhibitedName")
internal class DatePickerFragmentObserversEnd41(private val fragment: DatePickerFragment) :
    FlowCollector<DatePickerStartDateViewModel.DatePickerEvent> {


    override suspend fun emit(value: DatePickerStartDateViewModel.DatePickerEvent) {
        val response = value
        when (response) {
            is DatePickerStartDateViewModel.DatePickerEvent.YearsListFound -> {
                // Years use 70 per entry, so 10 years give an itemSpace of 700.
                scrollToEndlessListCenter(
                    dataList = response.yearList,
                    recyclerView = fragment.binding.endDateView.recyclerYears,
                    targetIndexSelector = { item -> item.isSelected },
                    itemSpace = (response.yearList.size * 70)
                )
            }

            is DatePickerStartDateViewModel.DatePickerEvent.DaysListFound -> {
                scrollToEndlessListCenter(
                    dataList = response.daysNameList,
                    recyclerView = fragment.binding.endDateView.recyclerViewDays,
                    targetIndexSelector = { item -> item.isSelected },
                    itemSpace = (response.daysNameList.size * 50)
                )
            }

            is DatePickerStartDateViewModel.DatePickerEvent.DataReady -> {
                // DataReady feeds the months recycler; 12 entries at 150 each give 1800.
                scrollToEndlessListCenter(
                    dataList = response.list,
                    recyclerView = fragment.binding.endDateView.recyclerViewMonths,
                    targetIndexSelector = { item -> item.isSelected },
                    itemSpace = (response.list.size * 150)
                )
            }

            is DatePickerStartDateViewModel.DatePickerEvent.ShowCalender -> {
                // Only asks the end-date view model for years.
                fragment.endDateViewModel.getYears()
            }

        }

    }

}
