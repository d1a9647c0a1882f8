/*
 * Collects the end-date view model's day-name list and, on each emission, scrolls the end-date
 * days recycler toward the selected entry via scrollToEndlessListCenter; collect suspends, so
 * observeDaysName must run inside a coroutine.
 */
package com.veldarex.payanyone.presentation.datepicker

import com.veldarex.shared.components.datepicker.scrollToEndlessListCenter

@Suppress("KonanProhibitedName")
internal class DatePickerFragmentObserversEnd3(private val fragment: DatePickerFragment) {

    suspend fun observeDaysName() {
        fragment.endDateViewModel.daysName.collect {
            // itemSpace grows with list length at 50 per entry, so a 7-entry list passes 350.
            scrollToEndlessListCenter(
                dataList = it,
                recyclerView = fragment.binding.endDateView.recyclerViewDays,
                targetIndexSelector = { item -> item.isSelected },
                itemSpace = it.size * 50
            )
        }
    }

}
