/*
 * Immutable value holding a month and a year, both as strings.
 */
package com.sdk.fortanixor

data class ActionDownloadStatement(
    val month: String,
    val year: String
)
