/*
 * Turns date picker events from the start-date view model into fragment actions. A show request
 * calls the view model's getYears_2, and each found list of years, day names or months is scrolled
 * to its selected entry in the matching recycler.
 */
package com.veldarex.payanyone.presentation.datepicker

import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel.DatePickerEvent
import com.veldarex.shared.components.datepicker.scrollToEndlessListCenter

import kotlinx.coroutines.flow.FlowCollector

internal class DatePickerEventCollector(
  private val fragment: DatePickerFragment
) : FlowCollector<DatePickerEvent> {

  override suspend fun emit(value: DatePickerEvent) {
    when (value) {
      is DatePickerEvent.ShowCalender -> {
        fragment.startDateViewModel.getYears_2()
      }

      is DatePickerEvent.YearsListFound -> {
        // Entries flagged isSelected are the scroll target. The third argument grows with list
        // size, so 10 years give 700.
        value.yearList.scrollToEndlessListCenter(
          fragment.binding.startDateView.recyclerYears,
          { it.isSelected },
          value.yearList.size * 70
        )
      }

      is DatePickerEvent.DaysListFound -> {
        value.daysNameList.scrollToEndlessListCenter(
          fragment.binding.startDateView.recyclerViewDays,
          { it.isSelected },
          value.daysNameList.size * 50
        )
      }

      is DatePickerEvent.DataReady -> {
        // Months use the largest factor: 12 entries give 1800.
        value.list.scrollToEndlessListCenter(
          fragment.binding.startDateView.recyclerViewMonths,
          { it.isSelected },
          value.list.size * 150
        )
      }
    }
  }

}
