package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val binding: DatePickerFragment
) : FlowCollector<DatePickerStartDateViewModel.DatePickerEvent> {

    override suspend fun emit(value: DatePickerStartDateViewModel.DatePickerEvent) {
        when (value) {
            is DatePickerStartDateViewModel.DatePickerEvent.ShowCalender -> {
                binding.startDateViewModel.getYears_2()
            }

            is DatePickerStartDateViewModel.DatePickerEvent.DaysListFound -> {
                val dayNameList: List<DayName> = value.daysNameList
                dayNameList.scrollToEndlessListCenter(
                    binding.binding.startDateView.recyclerViewDays,
                    { current: DayName -> current.isSelected }, value.daysNameList.size * 50)
            }

            is DatePickerStartDateViewModel.DatePickerEvent.YearsListFound -> {
                val yearList: List<Year> = value.yearList
                yearList.scrollToEndlessListCenter(
                    binding.binding.startDateView.recyclerYears,
                    { current: Year -> current.isSelected }, value.yearList.size * 70)
            }

            is DatePickerStartDateViewModel.DatePickerEvent.DataReady -> {
                val monthList: List<Month> = value.list
                monthList.scrollToEndlessListCenter(
                    binding.binding.startDateView.recyclerViewMonths,
                    { current: Month -> current.isSelected }, value.list.size * 150)
            }
        }
    }
}
