package app.com.brd.ui.payment.oftt.receiver.selectAccount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class RemittanceSelectAccountViewModelSpecialCombine(private val flows: Array<out Flow<Int>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits true whenever the latest value of the first flow is not -1
        combine(*flows) { values: Array<Int> ->
            values[0] != -1
        }.collect(collector)
    }
}
