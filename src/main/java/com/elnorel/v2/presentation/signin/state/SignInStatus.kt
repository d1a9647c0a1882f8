/*
 * Sign-in steps: idle, in progress, success noting guest mode, or failure with optional error.
 */
package com.elnorel.v2.presentation.signin.state

import com.elnorel.network.utils.MessageErrorModel

sealed class SignInStatus {
  object NONE : SignInStatus()
  object SigningIn : SignInStatus()
  data class LoginSuccess(val isGuest: Boolean) : SignInStatus()
  data class LoginFailed(val error: MessageErrorModel?) : SignInStatus()
}
