/*
 * Holds the sign-in screen's current status, progress flag and response text.
 */
package com.elnorel.v2complaint.presentation.signin.state

data class SignInState(
    val signInState: SignInStatus,
    val progress: Boolean = false,
    val response: String = ""
)
