/*
 * Flow collector that passes each emitted list of months, as is, to the fragment's month adapter
 * through submitList; collectMonths feeds it the start date view model's months.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import com.veldarex.shared.components.datepicker.Month
import kotlinx.coroutines.flow.FlowCollector

internal class MonthListCollector(
    private val fragment: SchedulePaymentOptionFragment
) : FlowCollector<List<Month>> {

    override suspend fun emit(value: List<Month>) {
        fragment.adapterMonths.submitList(value)
    }
}
