/*
 * Represents a result as Valid data or Invalid with optional error details, and maps payloads
 * between types.
 */
package com.elnorel.network.utils

sealed class Resource<T> {
    data class Valid<T>(val data: T) : Resource<T>()
    data class Invalid<T>(val errorModel: ErrorModel? = null) : Resource<T>()

    companion object {
        /**
         * The mapper never runs for Invalid; its error model is carried over.
         */
        fun <I, O> responseMapper(response: Resource<out I>, mapper: (I) -> O): Resource<O> =
            when (response) {
                is Invalid -> Invalid(errorModel = response.errorModel)
                is Valid -> Valid(mapper(response.data))
            }
    }
}
