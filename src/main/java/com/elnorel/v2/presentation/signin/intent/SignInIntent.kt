/*
 * Carries the user's email and password as a login request.
 */
package com.elnorel.v2.presentation.signin.intent

sealed class SignInIntent {
  data class RequestLogin(
      val email: String,
      val password: String
  ) : SignInIntent()
}
