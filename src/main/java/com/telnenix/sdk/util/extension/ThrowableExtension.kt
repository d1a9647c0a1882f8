/*
 * Sorts failures from network calls into TelnenixApiError categories by exception type and, for
 * HTTP errors, by status range.
 */
package com.telnenix.sdk.util.extension

import com.telnenix.sdk.data.remote.error.TelnenixApiError
import java.io.IOException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

/**
 * Converts a Throwable to a TelnenixApiError.
 *
 * @return The mapped TelnenixApiError.
 */
fun Throwable.mapToTelnenixApiError(): TelnenixApiError {
    // java.util.concurrent.TimeoutException is not an IOException, while socket timeouts are, so
    // those end up in connectionError.
    return when (this) {
        is IOException -> TelnenixApiError.connectionError(this /* Throwable */)
        is TimeoutException -> TelnenixApiError.timeOutError(this /* Throwable */)
        is HttpException -> {
            // The code is null when the exception carries no response; null and codes such as 3xx
            // fall to unknownError, while 404 gives apiError with body and message and 503 gives
            // serverError.
            val code = response()?.code()
            val errorBody = response()?.errorBody()

            when (code) {
                in 400..499 -> TelnenixApiError.apiError(
                    this /* Throwable */,
                    code,
                    errorBody,
                    message()
                )

                in 500..599 -> TelnenixApiError.serverError(this /* Throwable */, code)
                else -> TelnenixApiError.unknownError(this /* Throwable */)
            }
        }

        else -> {
            TelnenixApiError.unknownError(this /* Throwable */)
        }
    }
}
