/*
 * Checks whether a password candidate meets the shared strength rules and differs from the account
 * holder's and logged-in user's names.
 */
package com.veldarex.bmvbase.extension

import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.hasLowerCaseChar
import com.veldarex.shared.extensions.hasNumberOrSymbols
import com.veldarex.shared.extensions.hasUpperCaseChar
import com.veldarex.shared.extensions.isPasswordLength

/**
 * && short-circuits, so the checks run left to right and stop at the first failure; the name
 * comparison runs only if all four strength checks pass.
 */
fun String.isValidPassword(): Boolean {
    return isPasswordLength() && hasUpperCaseChar() && hasLowerCaseChar() && hasNumberOrSymbols() && isNotEqualToUsername()
}

fun String.isNotEqualToUsername(): Boolean {
    // Comparisons ignore case, so "Alice" and "ALICE" count as equal; Kotlin's equals with
    // ignoreCase returns false for a null argument.
    return !this.equals(DefaultAccount.accountHolderName, true) && !this.equals(UserSession.loginName, true)
}
