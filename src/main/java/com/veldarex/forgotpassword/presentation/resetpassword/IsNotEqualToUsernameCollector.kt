/*
 * Turns each password string from a flow into a ValidationState, using isNotEqualToUsername as the
 * check and the view model to build the state.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import com.veldarex.forgotpassword.extension.isNotEqualToUsername
import com.veldarex.bmvbase.base.PasswordViewModel
import com.veldarex.bmvbase.base.PasswordViewModel.ValidationState
import kotlinx.coroutines.flow.FlowCollector

internal class IsNotEqualToUsernameCollector(
    private val collector: FlowCollector<ValidationState>,
    private val viewModel: PasswordViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Each incoming string produces exactly one downstream emission, in arrival order.
        val isCorrectPassword =
            viewModel.getValidationState(value, value.isNotEqualToUsername())
        collector.emit(isCorrectPassword)
    }
}
