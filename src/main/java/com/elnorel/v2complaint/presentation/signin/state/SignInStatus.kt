/*
 * Lists the sign-in stages: idle, signing in, success with the prior guest flag, and failure with
 * an optional error model.
 */
package com.elnorel.v2complaint.presentation.signin.state

import com.elnorel.network.utils.MessageErrorModel

sealed class SignInStatus {
    object NONE : SignInStatus()
    object SigningIn : SignInStatus()

    data class LoginSuccess(val isGuest: Boolean) : SignInStatus()
    data class LoginFailed(val error: MessageErrorModel?) : SignInStatus()
}
