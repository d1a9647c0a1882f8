/*
 * Gson payload pairing a token with a bugKuid value, both strings.
 */
package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

data class BugDetailsModel(
    @SerializedName("token")
    val token: String,

    @SerializedName("bugKuid")
    val bugKuid: String
)
