/*
 * Holds a displayable error with its server code and HTTP status; the unauthorized check compares
 * that status with 401.
 */
package com.elnorel.network.utils

data class ErrorModel(
    val description: String,
    val title: String = "Error",
    val code: String? = null,
    val responseCode: Int? = 0
) {
    fun isUnauthorizedAccess(): Boolean {
        return responseCode == ErrorCode.UNAUTHORIZED_ACCESS || responseCode == ErrorCode.UNAUTHORIZED_ACCESS
    }
}
