package com.elnorel.shared.data.model

/**
 * Both fields are non-null Strings; status is text here, not a Boolean.
 */
data class BugReportReproResponse(
        val status: String,
        val message: String,
)
