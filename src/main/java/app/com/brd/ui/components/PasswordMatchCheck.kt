package app.com.brd.ui.components

import com.veldarex.bmvbase.extension.isValidPassword

object PasswordMatchCheck {
    // True when the password is valid and equals the confirmation.
    suspend fun validate(password: String, matchPassword: String) =
        password.isValidPassword() and (password == matchPassword)

}
