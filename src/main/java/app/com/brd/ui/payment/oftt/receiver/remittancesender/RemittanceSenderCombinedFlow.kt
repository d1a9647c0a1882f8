/*
 * Joins several integer flows through the coroutines library's internal combine, which the
 * file-level suppression makes reachable, and maps each combined snapshot to a Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.payment.oftt.receiver.remittancesender

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class RemittanceSenderCombinedFlow(
    val flows: Array<Flow<Int>>
) : Flow<Boolean> {
    // Emits true whenever the first combined value differs from -1.
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        collector.combineInternal(flows, RemittanceSenderCombinedArray(flows)) {
            // Only slot 0, the latest value of flows[0], decides the result; updates from the
            // other flows just cause a re-emission.
            emit(it[0] != -1)
        }
}
