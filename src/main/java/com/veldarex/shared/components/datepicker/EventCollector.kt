/*
 * Routes date picker events from the view model to the fragment's views. A calendar request asks
 * the view model for years. Each found-list event scrolls the matching endless days, years or
 * months list using its selected flag.
 */
package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val binding: DatePickerFragment
) : FlowCollector<DatePickerStartDateViewModel.DatePickerEvent> {

    override suspend fun emit(value: DatePickerStartDateViewModel.DatePickerEvent) {
        when (value) {
            is DatePickerStartDateViewModel.DatePickerEvent.ShowCalender -> {
                // Only triggers loading of the years; no list is scrolled for this event.
                binding.startDateViewModel.getYears()
            }

            is DatePickerStartDateViewModel.DatePickerEvent.DaysListFound -> {
                val dayNameList: List<DayName> = value.daysNameList
                // The last argument is the list size times 50, so seven day names give 350.
                scrollToEndlessListCenter(
                    dayNameList, binding.binding.startDateView.recyclerViewDays,
                    { current: DayName -> current.isSelected }, value.daysNameList.size * 50)
            }

            is DatePickerStartDateViewModel.DatePickerEvent.YearsListFound -> {
                val yearList: List<Year> = value.yearList
                // Years use a multiplier of 70, so ten years give 700.
                scrollToEndlessListCenter(
                    yearList, binding.binding.startDateView.recyclerYears,
                    { current: Year -> current.isSelected }, value.yearList.size * 70)
            }

            is DatePickerStartDateViewModel.DatePickerEvent.DataReady -> {
                val monthList: List<Month> = value.list
                // Months use a multiplier of 150, so twelve months give 1800.
                scrollToEndlessListCenter(
                    monthList, binding.binding.startDateView.recyclerViewMonths,
                    { current: Month -> current.isSelected }, value.list.size * 150)
            }
        }
    }
}
