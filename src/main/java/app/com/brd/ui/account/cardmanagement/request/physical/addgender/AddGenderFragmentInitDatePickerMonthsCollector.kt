/*
 * Feeds each emitted month list into the fragment's adapterMonths through submitList, so the
 * adapter always holds the most recently emitted list.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addgender

import com.veldarex.shared.components.datepicker.Month
import kotlinx.coroutines.flow.FlowCollector

internal class AddGenderFragmentInitDatePickerMonthsCollector(
    private val fragment: AddGenderFragment
) : FlowCollector<List<Month>> {

    override suspend fun emit(value: List<Month>) {
        fragment.adapterMonths.submitList(value)
    }
}
