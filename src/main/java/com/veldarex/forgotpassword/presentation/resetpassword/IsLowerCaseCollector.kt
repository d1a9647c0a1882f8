package com.veldarex.forgotpassword.presentation.resetpassword

import com.veldarex.forgotpassword.presentation.resetpassword.PasswordViewModel.ValidationState
import com.veldarex.shared.extensions.hasLowerCaseChar
import kotlinx.coroutines.flow.FlowCollector

private class IsLowerCaseCollector(
    private val collector: FlowCollector<ValidationState>,
    private val viewModel: PasswordViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val isCorrectPassword = viewModel.getValidationState(value, hasLowerCaseChar(value))
        collector.emit(isCorrectPassword)
    }
}
