/*
 * Turns each password string from a flow into a ValidationState, using hasUpperCaseChar as the
 * check and the view model to build the state.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import com.veldarex.bmvbase.base.PasswordViewModel
import com.veldarex.bmvbase.base.PasswordViewModel.ValidationState
import com.veldarex.shared.extensions.hasUpperCaseChar
import kotlinx.coroutines.flow.FlowCollector

internal class IsUpperCaseCollector(
    private val collector: FlowCollector<ValidationState>,
    private val viewModel: PasswordViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The raw text is passed along with the check result, so the state can depend on both.
        val isCorrectPassword = viewModel.getValidationState(value, value.hasUpperCaseChar())
        collector.emit(isCorrectPassword)
    }
}
