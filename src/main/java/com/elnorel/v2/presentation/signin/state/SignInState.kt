/*
 * Sign-in screen state: current status, progress flag (default false), response text.
 */
package com.elnorel.v2.presentation.signin.state

data class SignInState(
    val signInState: SignInStatus,
    val progress: Boolean = false,
    val response: String = "",
)
