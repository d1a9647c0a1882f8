package com.veldarex.bmvbase.base

import com.veldarex.bmvbase.extension.isValidPassword

internal object PasswordValidationCheck {
    // Valid only when the password passes all rules and both inputs match
    suspend operator fun invoke(password: String, username: String): Boolean {
        return password.isValidPassword() and (password == username)
    }
}
