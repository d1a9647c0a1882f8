package com.veldarex.bmvbase.base

import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the password-creation screens: holds the two typed passwords, and each password rule's
 * check becomes a [ValidationState] that colours the rule's marker (nothing typed yet, met, or not met).
 */
open class PasswordViewModel : BaseViewModel() {

    val newPassword: MutableStateFlow<String> = MutableStateFlow("")
    val reenterPassword: MutableStateFlow<String> = MutableStateFlow("")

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
