package com.elnorel.logging.data.model

/**
 * Response model for crash reproduction API
 */
data class CrashReproResponse(
    val status: String,

    val message: String
)
