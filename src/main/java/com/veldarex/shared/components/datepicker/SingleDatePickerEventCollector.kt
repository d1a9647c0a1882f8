/*
 * Turns each picker event into work on the fragment's start-date wheels. ShowCalender asks the
 * view model to rebuild its lists, and each list event scrolls the matching endless RecyclerView
 * to the entry marked selected.
 */
package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

internal class SingleDatePickerEventCollector(
    private val fragment: SingleDatePickerFragment
) : FlowCollector<DatePickerStartDateViewModel.DatePickerEvent> {

    /**
     * scrollOffset grows with the list size: 12 months give 1800, 31 days give 1550 and an 11-year
     * list gives 770.
     */
    override suspend fun emit(value: DatePickerStartDateViewModel.DatePickerEvent) {
        // getYears sends three more list events on the same buffered channel, and they are
        // collected after this emit returns.
        when (value) {

            is DatePickerStartDateViewModel.DatePickerEvent.ShowCalender -> fragment.viewModel.getYears()

            is DatePickerStartDateViewModel.DatePickerEvent.DataReady -> scrollToEndlessListCenter(
                list = value.list,
                recyclerView = fragment.binding.startDateView.recyclerViewMonths,
                findElement = { it.isSelected },
                scrollOffset = 150 * value.list.size
            )

            is DatePickerStartDateViewModel.DatePickerEvent.DaysListFound -> scrollToEndlessListCenter(
                list = value.daysNameList,
                recyclerView = fragment.binding.startDateView.recyclerViewDays,
                findElement = { it.isSelected },
                scrollOffset = 50 * value.daysNameList.size
            )

            is DatePickerStartDateViewModel.DatePickerEvent.YearsListFound -> scrollToEndlessListCenter(
                list = value.yearList,
                recyclerView = fragment.binding.startDateView.recyclerYears,
                findElement = { it.isSelected },
                scrollOffset = 70 * value.yearList.size
            )
        }
    }
}
