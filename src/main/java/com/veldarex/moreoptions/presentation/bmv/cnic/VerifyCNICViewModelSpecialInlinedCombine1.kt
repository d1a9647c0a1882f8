/*
 * Adapts an array of source flows into one Flow<Boolean>: each collect passes the sources to
 * combineInternal, with VerifyCNICViewModelCombineFlows supplying the value array and a
 * VerifyCNICViewModelSpecialInlinedCombine13 bound to the same view model turning each combined
 * array into an emitted flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.moreoptions.presentation.bmv.cnic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class VerifyCNICViewModelSpecialInlinedCombine1(
    private val flowsInlined: Array<Flow<Any?>>,
    private val model: VerifyCNICViewModel
) : kotlinx.coroutines.flow.Flow<Boolean> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Boolean>) {

        collector.combineInternal(
            flowsInlined,
            VerifyCNICViewModelCombineFlows(flowsInlined as Array<Flow<*>>) as () -> Array<Any?>?,
            VerifyCNICViewModelSpecialInlinedCombine13(null, model) as suspend FlowCollector<Boolean>.(Array<Any?>) -> Unit
        )
    }
}
