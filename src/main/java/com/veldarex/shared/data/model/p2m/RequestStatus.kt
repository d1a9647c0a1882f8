package com.veldarex.shared.data.model.p2m

/**
 * The state of a request-to-pay as the request history reports it.
 */
enum class RequestStatus {
    PAID,
    CANCELLED,
    FAILED,
    EXPIRED;

    companion object {
        /**
         * The status named by [value], ignoring case; null for any other value.
         */
        fun fromString(value: String?): RequestStatus? =
            entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) }
    }
}
