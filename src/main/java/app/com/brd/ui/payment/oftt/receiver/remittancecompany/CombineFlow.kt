/*
 * Merges the latest value of each input Int flow and, on every combined update, hands the values
 * array to CombineTransform, which emits a Boolean downstream and updates the view model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.payment.oftt.receiver.remittancecompany

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// combineInternal is internal to kotlinx.coroutines; the file-level suppression allows calling it here
class CombineFlow(
    private val flows: Array<out Flow<Int>>,
    private val model: RemittanceCompanyViewModel
) : Flow<Boolean> {
    override suspend fun collect(flowCollector: FlowCollector<Boolean>) {
        // A new CombineTransform is built for each update; it keeps no state, so only the model
        // and values matter.
        flowCollector.combineInternal(flows, CombineArrayFactory(flows)) { values ->
            CombineTransform(model).invoke(this, values)
        }
    }
}
