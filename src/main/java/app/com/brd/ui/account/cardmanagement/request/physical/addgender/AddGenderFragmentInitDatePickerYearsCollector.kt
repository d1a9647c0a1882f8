/*
 * Feeds each emitted year list into the fragment's adapterYears through submitList, in the same
 * way the month collector fills adapterMonths.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addgender

import com.veldarex.shared.components.datepicker.Year
import kotlinx.coroutines.flow.FlowCollector

internal class AddGenderFragmentInitDatePickerYearsCollector(
    private val fragment: AddGenderFragment
) : FlowCollector<List<Year>> {

    override suspend fun emit(value: List<Year>) {
        fragment.adapterYears.submitList(value)
    }
}
