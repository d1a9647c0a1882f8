/*
 * Routes start-date view model events to the date picker fragment's end-date view. A calendar
 * request makes the end date view model fetch years. Each list event passes its list, the matching
 * end-date recycler view, the item type's isSelected check and a size-based number to
 * scrollToEndlessListCenter.
 */
package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

internal class DatePickerEventCollector(private val fragment: DatePickerFragment) :
    FlowCollector<DatePickerStartDateViewModel.DatePickerEvent> {
    override suspend fun emit(value: DatePickerStartDateViewModel.DatePickerEvent) {
        when (value) {
            is DatePickerStartDateViewModel.DatePickerEvent.ShowCalender -> {
                fragment.endDateViewModel.getYears()
            }

            is DatePickerStartDateViewModel.DatePickerEvent.DataReady -> {
                // The fourth argument is list size times 150, so 12 months give 1800.
                scrollToEndlessListCenter(
                    value.list,
                    fragment.binding.endDateView.recyclerViewMonths,
                    Month::isSelected,
                    value.list.size * 150
                )
            }

            is DatePickerStartDateViewModel.DatePickerEvent.DaysListFound -> {
                // Days use a multiplier of 50, so 7 day names give 350.
                scrollToEndlessListCenter(
                    value.daysNameList,
                    fragment.binding.endDateView.recyclerViewDays,
                    DayName::isSelected,
                    value.daysNameList.size * 50
                )
            }

            is DatePickerStartDateViewModel.DatePickerEvent.YearsListFound -> {
                // Years use a multiplier of 70.
                scrollToEndlessListCenter(
                    value.yearList,
                    fragment.binding.endDateView.recyclerYears,
                    Year::isSelected,
                    value.yearList.size * 70
                )
            }
        }
    }
}
