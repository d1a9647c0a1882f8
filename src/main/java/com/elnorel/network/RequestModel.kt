package com.elnorel.network

import com.google.gson.annotations.SerializedName

/**
 * This class carries the request body sent
 * through retrofit as the "payload" field.
 */
data class RequestModel(
    @SerializedName(value = "payload")
    var request: String? = null
)
