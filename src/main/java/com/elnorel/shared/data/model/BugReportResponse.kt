package com.elnorel.shared.data.model

/**
 * Here status is a Boolean, unlike BugReportReproResponse, and bugData carries bugKuid.
 */
data class BugReportResponse(
        val status: Boolean,
        val bugData: BugData,
        val message: String
) {
    data class BugData(
            val bugKuid: String
    )
}
