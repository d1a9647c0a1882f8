package com.veldarex.forgotpassword.presentation.resetpassword

import com.veldarex.forgotpassword.presentation.resetpassword.PasswordViewModel.ValidationState
import com.veldarex.shared.extensions.hasUpperCaseChar
import kotlinx.coroutines.flow.FlowCollector

private class IsUpperCaseCollector(
    private val collector: FlowCollector<ValidationState>,
    private val viewModel: PasswordViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val isCorrectPassword = viewModel.getValidationState(value, hasUpperCaseChar(value))
        collector.emit(isCorrectPassword)
    }
}
