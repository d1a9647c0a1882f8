/*
 * Runs sign-up's password step on top of PasswordViewModel, whose newPassword and reenterPassword
 * flows feed the rule flows the screen shows and the isValidPassword gate. Each of the three calls
 * shows the loader, calls a repository with the user name and CNIC from the navigation arguments,
 * and answers through the events channel. A created login sends the model for the BMV step, a
 * bound device sends the congratulations event, and a branch move sends the server's message. A
 * Result.Error, or a response code that isSuccessful rejects, goes to sendErrorEvent instead.
 */
package com.veldarex.signup.presentation.setuppassword

import androidx.lifecycle.SavedStateHandle
import com.veldarex.bmvbase.base.PasswordViewModel
import com.veldarex.bmvbase.data.models.BMVModel
import com.veldarex.bmvbase.extension.isNotEqualToUsername
import com.veldarex.bmvbase.extension.isValidPassword
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.hasLowerCaseChar
import com.veldarex.shared.extensions.hasNumberOrSymbols
import com.veldarex.shared.extensions.hasUpperCaseChar
import com.veldarex.shared.extensions.isPasswordLength
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.signup.data.repo.SignUpRepo
import com.veldarex.tempbase.tempdata.repo.BaseAuthRepo
import com.veldarex.tempbase.tempdata.repo.BaseAuthRepoImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Sign-up's password step: creates the login with the chosen password, then (after the identity check)
 * binds the device, or moves the request to a branch.
 */
class SignUpECSetUpPasswordViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoSignUp: SignUpRepo
) : PasswordViewModel() {

    /**
     * Lazy, so the arguments are read from the saved state on first use rather than during
     * construction.
     */
    private val args by lazy { SignUpECSetUpPasswordFragmentArgs.fromSavedStateHandle(savedStateHandle) }
    /**
     * Built on first use; the binding and branch calls go through it, while the create-user call
     * goes through repoSignUp.
     */
    private val authRepo: BaseAuthRepo by lazy { BaseAuthRepoImpl() }

    val cnic: String get() = args.cnic
    var isInternationalUser = false

    /**
     * A channel, not a state flow: receiveAsFlow hands each event to one collector once and does
     * not replay it after a configuration change. Because no capacity is given, send suspends
     * until the screen collects.
     */
    private val _events = Channel<Events>()
    val events = _events.receiveAsFlow()

    // The password rules the validator shows, as the reset-password step checks them; next needs all and a match.
    val isEightChar = newPassword.map { getValidationState(it, it.isPasswordLength()) }
    val isUpperCase = newPassword.map { getValidationState(it, it.hasUpperCaseChar()) }
    val isLowerCase = newPassword.map { getValidationState(it, it.hasLowerCaseChar()) }
    val isNumber = newPassword.map { getValidationState(it, it.hasNumberOrSymbols()) }
    val isNotEqualToUsername = newPassword.map { getValidationState(it, it.isNotEqualToUsername()) }
    /**
     * Combines both fields, so it re-emits when either one changes; for example, a password that
     * passes isValidPassword, with a confirmation that differs in one character, gives false.
     */
    val isValidPassword = combine(newPassword, reenterPassword) { password, reentered ->
        password.isValidPassword() && password == reentered
    }

    fun onNextClick() = vmScopeLaunch {
        showLoader()
        when (val result = repoSignUp.digitalSignupCreateUser(args.userName, newPassword.value, args.cnic)) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                hideLoader()
                // data may be null on this call, so a missing body reaches isSuccessful as null.
                if (result.data?.response.isSuccessful()) {
                    _events.send(Events.SigneUpCompletedEvent(BMVModel(args.cnic, args.userName, args.mobile, "")))
                } else {
                    sendErrorEvent(result.data?.strReturnMessage)
                }
            }
        }
    }

    fun callDeviceBindingApi() = vmScopeLaunch {
        showLoader()
        when (val result = authRepo.mobileDeviceBinding(args.userName, args.cnic, "", "", "", "", "")) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    _events.send(Events.NavigateToCongratulationsScreen)
                } else {
                    sendErrorEvent(result.data.strReturnMessage)
                }
            }
        }
    }

    fun callBranchApi(reason: String) = vmScopeLaunch {
        showLoader()
        val result = authRepo.moveBIORequestToBranch(
            "", args.cnic, args.userName, "", "", reason, APIHelper.usernameEncrypted, APIHelper.passwordEncrypted
        )
        when (result) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // A null message becomes empty text, because the pop-up event takes a non-null
                    // String.
                    _events.send(Events.ShowMovedToBranchPopUp(result.data.strReturnMessage ?: ""))
                } else {
                    sendErrorEvent(result.data.strReturnMessage)
                }
            }
        }
    }

    sealed class Events {
        class SigneUpCompletedEvent(val bmvIntroModel: BMVModel) : Events()
        data object NavigateToCongratulationsScreen : Events()
        class ShowMovedToBranchPopUp(val msg: String) : Events()
    }
}
