/*
 * True only if the password passes isValidPassword and equals its repeat; `and` evaluates both
 * sides.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import com.veldarex.forgotpassword.extension.isValidPassword

internal suspend fun isPasswordValidAndMatching(password: String, repeatedPassword: String) =
    password.isValidPassword() and (password == repeatedPassword)
