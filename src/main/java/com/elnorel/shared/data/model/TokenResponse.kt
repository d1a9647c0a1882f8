/*
 * Holds a single token string; it has no default value.
 */
package com.elnorel.shared.data.model

data class TokenResponse(
    val token: String
)
