/*
 * Converts each upstream number into a Boolean for the downstream collector.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMapCollector<T>(private val unsafeFlow: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // -1.5 truncates to -1 and emits false; non-Number values throw ClassCastException.
        return unsafeFlow.emit((value as Number).toInt() != -1)
    }
}
