package com.elnorel.logging.data.model

/**
 * Response model for crash report API
 */
data class CrashReportResponse(
    val status: Boolean,
    val data: Data,
    val eventSession: String
) {
    /**
     * Carries crashKuid, the same field CrashReproRequest sends alongside a token.
     */
    data class Data(
        val crashKuid: String
    )
}
