package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

internal class DatePickerEventCollector(
    private val fragment: SingleDatePickerFragment
) : FlowCollector<DatePickerStartDateViewModel.DatePickerEvent> {

    override suspend fun emit(value: DatePickerStartDateViewModel.DatePickerEvent) {
        when (value) {

            is DatePickerStartDateViewModel.DatePickerEvent.ShowCalender -> fragment.viewModel.getYears()

            is DatePickerStartDateViewModel.DatePickerEvent.DataReady -> scrollToEndlessListCenter(
                list = value.list,
                rv = fragment.binding.startDateView.recyclerViewMonths,
                monthNumber = { it.isSelected },
                scrollPosition = 150 * value.list.size
            )

            is DatePickerStartDateViewModel.DatePickerEvent.DaysListFound -> scrollToEndlessListCenter(
                list = value.daysNameList,
                rv = fragment.binding.startDateView.recyclerViewDays,
                monthNumber = { it.isSelected },
                scrollPosition = 50 * value.daysNameList.size
            )

            is DatePickerStartDateViewModel.DatePickerEvent.YearsListFound -> scrollToEndlessListCenter(
                list = value.yearList,
                rv = fragment.binding.startDateView.recyclerYears,
                monthNumber = { it.isSelected },
                scrollPosition = 70 * value.yearList.size
            )
        }
    }
}
