/*
 * Wraps an untyped flow so that it can be collected as a Boolean flow, with no buffering in
 * between.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap(private val unsafeTransform: Flow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection collects the source again through a new SpecialInlinedMapCollector.
        unsafeTransform.collect(SpecialInlinedMapCollector(collector))
    }
}
