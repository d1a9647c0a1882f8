/*
 * One network call record; text fields default empty, responseCode zero.
 */
package com.elnorel.logging.models

data class NetworkLog(
    val apiUrl: String,
    val methodType: String? = "",
    val request: String? = "",
    val response: String? = "",
    val headers: String? = "",
    val responseCode: Int = 0,
)
