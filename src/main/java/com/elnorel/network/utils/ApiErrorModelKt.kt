/*
 * Turns a parsed error body, which may be null, into an ErrorModel and uses fixed fallback text
 * when fields are missing.
 */
@file:JvmName("ApiErrorModelKt")

package com.elnorel.network.utils

fun ApiErrorModel?.toErrorModel(responseCode: Int?): ErrorModel {
    return ErrorModel(
        title = this?.message?.title ?: "Error",
        description = this?.message?.description ?: this?.message?.message
        ?: "Some error occurred",
        code = this?.message?.code,
        responseCode = responseCode
    )
}
