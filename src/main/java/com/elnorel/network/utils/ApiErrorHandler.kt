package com.elnorel.network.utils

import com.google.gson.Gson
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ApiErrorHandler {
    /**
     * Parses the error body of a failed response into ApiErrorModel. A missing or unreadable body
     * gives null, which toErrorModel turns into a generic error.
     */
    fun getErrorModel(response: Response<*>, gson: Gson): ApiErrorModel? {
        return try {
            val errorBody = response.errorBody()?.string()
            if (errorBody.isNullOrBlank()) null
            else gson.fromJson(errorBody, ApiErrorModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A message for a call that failed without an HTTP response.
     */
    fun getNetworkErrorMessage(throwable: Throwable): String {
        return when (throwable) {
            is UnknownHostException -> "No internet connection. Please check your network and try again."
            is SocketTimeoutException -> "The request timed out. Please try again."
            is IOException -> "A network error occurred. Please try again."
            else -> throwable.message ?: "Some error occurred"
        }
    }
}
