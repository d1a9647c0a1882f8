/*
 * Adapts a String flow to a ValidationState flow: each emitted password is passed to the model's
 * getValidationState with its hasNumberOrSymbols result, and the outcome is forwarded downstream.
 */
package com.veldarex.bmvbase.base

import com.veldarex.shared.extensions.hasNumberOrSymbols
import kotlinx.coroutines.flow.FlowCollector

internal class NumberCollector(
    private val collector: FlowCollector<PasswordViewModel.ValidationState?>,
    private val model: PasswordViewModel
) : FlowCollector<String>{
    /**
     * Emits exactly one state per incoming string, which may be null.
     */
    override suspend fun emit(value: String) {
        collector.emit(
            model.getValidationState(value, value.hasNumberOrSymbols())
        )
    }
}
