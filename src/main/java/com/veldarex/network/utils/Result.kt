package com.veldarex.network.utils

/**
 * Outcome of an API call: the parsed body, or the error message to show. Both carry the name of the
 * API that produced them.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T, val apiName: String = "") : Result<T>()
    data class Error(val error: String, val apiName: String = "") : Result<Nothing>()
}
