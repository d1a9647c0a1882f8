package app.com.brd.ui.account.cardmanagement.request.physical.addgender

import com.veldarex.shared.components.datepicker.DayName

import kotlinx.coroutines.flow.FlowCollector

// Submits each emitted list of day names to the fragment's day-names adapter.
internal class DayNamesCollector(private val fragment: AddGenderFragment) : FlowCollector<List<DayName>> {

    override suspend fun emit(value: List<DayName>) {
        fragment.adapterDaysName.submitList(value)
    }
}
