/*
 * Passes each emitted year list straight to the fragment's adapterYears via submitList, so the
 * adapter tracks whatever flow it collects.
 */
package com.veldarex.shared.components.datepicker

import kotlinx.coroutines.flow.FlowCollector

internal class YearsCollector(fragment: DatePickerFragment) : FlowCollector<List<Year>> {
    private val fragment = fragment

    override suspend fun emit(value: List<Year>) {
        fragment.adapterYears.submitList(value)
    }
}
