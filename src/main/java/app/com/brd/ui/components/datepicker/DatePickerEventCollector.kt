/*
 * Turns date picker events into view actions on the fragment. A ShowCalender event asks the view
 * model for years. Each list event passes its list, the matching recycler view in startDateView,
 * an isSelected predicate and a start position derived from the list size to
 * scrollToEndlessListCenter. The fragment's viewModel and binding must exist before events are
 * collected.
 */
package app.com.brd.ui.components.datepicker

import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel.DatePickerEvent
import com.veldarex.shared.components.datepicker.scrollToEndlessListCenter

import kotlinx.coroutines.flow.FlowCollector

class DatePickerEventCollector(
    private val fragment: CifDatePickerFragment
) : FlowCollector<DatePickerEvent> {

    override suspend fun emit(event: DatePickerEvent) {
        when (event) {
            is DatePickerEvent.ShowCalender -> {
                fragment.viewModel.getYears()
            }
            is DatePickerEvent.DaysListFound -> {
                // The start position is the list size times 50, so 7 day names give 350. Years use
                // 70 and months 150, so each list starts at a whole multiple of its own length.
                val centerPosition = event.daysNameList.size * 50
                scrollToEndlessListCenter(
                    event.daysNameList,
                    fragment.binding.startDateView.recyclerViewDays,
                    { it.isSelected },
                    centerPosition
                )
            }
            is DatePickerEvent.YearsListFound -> {
                val centerPosition = event.yearList.size * 70
                scrollToEndlessListCenter(
                    event.yearList,
                    fragment.binding.startDateView.recyclerYears,
                    { it.isSelected },
                    centerPosition
                )
            }
            is DatePickerEvent.DataReady -> {
                val monthPosition = event.list.size * 150
                scrollToEndlessListCenter(
                    event.list,
                    fragment.binding.startDateView.recyclerViewMonths,
                    { it.isSelected },
                    monthPosition
                )
            }
        }
    }
}
