package com.elnorel.logging.data.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for crash reproduction API
 */
data class CrashReproRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("crashKuid")
    val crashKuid: String
)
