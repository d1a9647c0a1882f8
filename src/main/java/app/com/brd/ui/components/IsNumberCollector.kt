/*
 * Turns each password string it receives into a validation state based on the number-or-symbol
 * check and forwards that state to the wrapped downstream collector.
 */
package app.com.brd.ui.components

import com.veldarex.bmvbase.base.PasswordViewModel
import com.veldarex.shared.extensions.hasNumberOrSymbols

import kotlinx.coroutines.flow.FlowCollector

class IsNumberCollector(
    private val downstream: FlowCollector<PasswordViewModel.ValidationState>,
    private val viewModel: PasswordViewModel
) : FlowCollector<String> {
    /**
     * The view model builds the state from both the raw value and the check result.
     */
    override suspend fun emit(value: String) = downstream.emit(
        viewModel.getValidationState(
            value,
            value.hasNumberOrSymbols()
        )
    )
}
