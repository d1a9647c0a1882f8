/*
 * Adapts a String flow to a ValidationState flow: each emitted password is passed to the model's
 * getValidationState with its isNotEqualToUsername result, and the outcome is forwarded
 * downstream.
 */
package com.veldarex.bmvbase.base

import com.veldarex.bmvbase.extension.isNotEqualToUsername
import kotlinx.coroutines.flow.FlowCollector

internal class NotEqualToUsernameCollector(
    private val collector: FlowCollector<PasswordViewModel.ValidationState?>,
    private val model: PasswordViewModel
) : FlowCollector<String> {
    /**
     * Emits exactly one state per incoming string, which may be null.
     */
    override suspend fun emit(value: String) {
        collector.emit(
            model.getValidationState(value, value.isNotEqualToUsername())
        )
    }
}
