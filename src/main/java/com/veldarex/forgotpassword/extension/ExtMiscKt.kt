/*
 * Checks a candidate password against the shared length and character-class rules, and rejects it
 * when it matches the account holder name or login name.
 */
@file:JvmName("ExtMiscKt")

package com.veldarex.forgotpassword.extension

import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.hasLowerCaseChar
import com.veldarex.shared.extensions.hasNumberOrSymbols
import com.veldarex.shared.extensions.hasUpperCaseChar
import com.veldarex.shared.extensions.isPasswordLength

fun String.isValidPassword(): Boolean {
    return isPasswordLength() && hasUpperCaseChar() && hasLowerCaseChar() && hasNumberOrSymbols() && isNotEqualToUsername()
}

fun String.isNotEqualToUsername(): Boolean {
    // Both comparisons ignore case, so a password differing from a name only in capitals is still
    // rejected.
    return !equals(DefaultAccount.accountHolderName, ignoreCase = true) && !equals(UserSession.loginName, ignoreCase = true)
}
