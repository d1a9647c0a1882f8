/*
 * Flow collector that passes each emitted list of years, as is, to the fragment's year adapter
 * through submitList.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import com.veldarex.shared.components.datepicker.Year
import kotlinx.coroutines.flow.FlowCollector

internal class YearListCollector(
    private val fragment: SchedulePaymentOptionFragment
) : FlowCollector<List<Year>> {

    override suspend fun emit(value: List<Year>) {
        fragment.adapterYears.submitList(value)
    }
}
