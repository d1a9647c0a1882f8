/*
 * Gson request body pairing a token with a bugKuid, both strings.
 */
package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

data class BugReproRequest(
    @SerializedName("token")
    val token: String,

    @SerializedName("bugKuid")
    val bugKuid: String
)
