/*
 * Handles the start-date view model's date-picker events for the schedule-payment options
 * fragment. For years, days and months events, it passes the event's list and the matching
 * recycler view from the fragment's start-date view to scrollToEndlessListCenter, with a predicate
 * that matches the selected item. Each call also passes the list size times a fixed factor that
 * differs per list.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel.DatePickerEvent
import com.veldarex.shared.components.datepicker.scrollToEndlessListCenter

import kotlinx.coroutines.flow.FlowCollector

internal class DatePickerEventCollector(
    private val fragment: SchedulePaymentOptionFragment
) : FlowCollector<DatePickerEvent> {

    override suspend fun emit(value: DatePickerEvent) {
        when (value) {
            is DatePickerEvent.YearsListFound -> {
                // The factor here is 70, so a ten-entry year list passes 700; the days list uses
                // 50.
                scrollToEndlessListCenter(
                    value.yearList,
                    fragment.binding.startDateView.recyclerYears,
                    { it.isSelected },
                    value.yearList.size * 70
                )
            }
            is DatePickerEvent.DaysListFound -> {
                scrollToEndlessListCenter(
                    value.daysNameList,
                    fragment.binding.startDateView.recyclerViewDays,
                    { it.isSelected },
                    value.daysNameList.size * 50
                )
            }

            is DatePickerEvent.DataReady -> {
                // The months list uses 150, so twelve entries pass 1800.
                scrollToEndlessListCenter(
                    value.list,
                    fragment.binding.startDateView.recyclerViewMonths,
                    { it.isSelected },
                    value.list.size * 150
                )
            }
            is DatePickerEvent.ShowCalender -> {
                // The years are read but not used further here.
                fragment.startDateViewModel.yearsList
            }
        }
    }
}
