package com.veldarex.bmvbase.base

import com.veldarex.shared.base.viewmodels.BaseViewModel

/**
 * Base of the password-creation screens: each password rule's check becomes a [ValidationState] that
 * colours the rule's marker (nothing typed yet, met, or not met).
 */
open class PasswordViewModel : BaseViewModel() {

    fun getValidationState(value: String, isValid: Boolean): ValidationState = when {
        value.isEmpty() -> ValidationState.Empty
        isValid -> ValidationState.Success
        else -> ValidationState.Failure
    }

    sealed class ValidationState {
        data object Empty : ValidationState()
        data object Success : ValidationState()
        data object Failure : ValidationState()
    }
}
