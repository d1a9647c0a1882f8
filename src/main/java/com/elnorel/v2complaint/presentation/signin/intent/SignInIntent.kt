/*
 * Login action carrying the entered email and password as plain strings.
 */
package com.elnorel.v2complaint.presentation.signin.intent

sealed class SignInIntent {
    data class RequestLogin(val email: String, val password: String): SignInIntent()
}
