/*
 * Seeds the inherited date picker with the option's end date, falling back per field to the
 * current day, month or year when it is missing, then asks for the calendar to be shown.
 */
package com.veldarex.shared.components.datepicker

import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.extensions.vmScopeLaunch
import java.util.Calendar

class DatePickerEndDateViewModel(savedStateHandle: SavedStateHandle) :
    DatePickerStartDateViewModel(savedStateHandle) {
    override fun initCalendar() {
        calender.set(
            dateOption.value?.toYear ?: currentYear,
            dateOption.value?.toMonth ?: currentMonth,
            dateOption.value?.toDate ?: currentDay
        )
        // Reads back what the calendar holds rather than the option's raw values.
        currentDay = calender.get(Calendar.DAY_OF_MONTH)
        currentMonth = calender.get(Calendar.MONTH)
        currentYear = calender.get(Calendar.YEAR)
        dayPosition = currentDay
        monthPosition = currentMonth
        yearPosition = currentYear
        // Sent last, once every position is assigned.
        vmScopeLaunch {
            datePickerEventsChannel.send(DatePickerEvent.ShowCalender)
        }
    }
}
