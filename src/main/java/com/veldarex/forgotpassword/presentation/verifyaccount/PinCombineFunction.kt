/*
 * Decides whether the PIN is complete for each combined emission, reading the view model's current
 * PIN rather than the values it is passed.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import kotlinx.coroutines.flow.FlowCollector

class PinCombineFunction(
    private val model: VerifyAccountViewModel
) : suspend (FlowCollector<Boolean>, Array<String>) -> Unit {

    // Emits true once the PIN has exactly four characters.
    override suspend fun invoke(collector: FlowCollector<Boolean>, values: Array<String>) {
        // For example, "123" or "12345" gives false.
        val isComplete: Boolean = model.pin.value.length == 4
        collector.emit(isComplete)
    }
}
