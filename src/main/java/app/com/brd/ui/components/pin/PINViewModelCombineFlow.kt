/*
 * A cold Boolean flow: each collect builds a new PINViewModelCombineTransform and runs the
 * internal combineInternal over the given String flows, passing every combined array of latest
 * values to that transform, which emits into the collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.components.pin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class PINViewModelCombineFlow(private val flowsInlined: Array<Flow<String>>, private val viewModel: PINViewModel) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val transform = PINViewModelCombineTransform(viewModel)
        collector.combineInternal(flowsInlined, PINViewModelCombineArrays(flowsInlined)) { values ->
            transform(this, values)
        }
    }
}
