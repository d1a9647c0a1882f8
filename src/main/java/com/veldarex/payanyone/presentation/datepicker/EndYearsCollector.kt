/*
 * Passes each emitted list of end years to the fragment's end-year adapter, so the list shown
 * matches the flow's latest value.
 */
package com.veldarex.payanyone.presentation.datepicker

import com.veldarex.shared.components.datepicker.Year

import kotlinx.coroutines.flow.FlowCollector

internal class EndYearsCollector(private val fragment: DatePickerFragment) :
    FlowCollector<List<Year>> {
    override suspend fun emit(yearsEnd: List<Year>) {
        // The adapter must already be set; if it is null, this throws instead of dropping the
        // list.
        val adapter = fragment.adapterYearsEnd ?: throw UninitializedPropertyAccessException("")
        adapter.submitList(yearsEnd)
    }
}
