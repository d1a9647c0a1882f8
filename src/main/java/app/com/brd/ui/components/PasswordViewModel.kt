package app.com.brd.ui.components

import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the screens that set a new password: holds the two typed passwords and tells, for each
 * password rule, whether the typed text passes it.
 */
abstract class PasswordViewModel : BaseViewModel() {

    val newPassword: MutableStateFlow<String> = MutableStateFlow("")
    val reenterPassword: MutableStateFlow<String> = MutableStateFlow("")

    sealed class ValidationState {
        data object Empty : ValidationState()
        data object Failure : ValidationState()
        data object Success : ValidationState()
    }

    /** Nothing typed yet is [ValidationState.Empty]; otherwise the rule's result. */
    fun getValidationState(value: String, isValid: Boolean): ValidationState = when {
        value.isEmpty() -> ValidationState.Empty
        isValid -> ValidationState.Success
        else -> ValidationState.Failure
    }
}
