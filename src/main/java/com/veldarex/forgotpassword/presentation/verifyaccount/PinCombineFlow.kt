/*
 * Combines several String flows into one Boolean flow, passing each combined emission to
 * PinCombineFunction together with the view model.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class PinCombineFlow(
    private val flows: Array<out Flow<String>>,
    private val model: VerifyAccountViewModel
) : Flow<Boolean> {

    // Re-evaluates the PIN whenever any of the combined flows emits.
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // combineTransform emits nothing until every flow has emitted once, and a new
        // PinCombineFunction is built for each emission.
        combineTransform(*flows) { values ->
            PinCombineFunction(model).invoke(this, values)
        }.collect(collector)
    }
}
