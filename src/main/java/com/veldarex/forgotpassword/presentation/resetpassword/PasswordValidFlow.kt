package com.veldarex.forgotpassword.presentation.resetpassword

import com.veldarex.forgotpassword.extension.isValidPassword
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import com.veldarex.bmvbase.base.PasswordViewModel

/**
 * Combines [flows] and, whenever any of them emits, emits whether
 * the view model's newPassword is valid (isValidPassword).
 */
class PasswordValidFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: PasswordViewModel
    ) : Flow<Boolean>{
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine(*flows) {
            viewModel.newPassword.value.isValidPassword()
        }.collect(collector)

    }

}
