package com.elnorel.logging.data.model

/**
 * Response model for network stats API
 */
data class NetStatsResponse(
    val status: String? = null,

    val message: String? = null,

    val eventIds: List<String>
)
