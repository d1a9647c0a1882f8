/*
 * Gson model sending token and p_token with an issue's kuid and type; pToken is read and written
 * under the JSON key p_token.
 */
package com.elnorel.v2complaint.data.model

import com.google.gson.annotations.SerializedName

data class CommentsModel(
    @SerializedName("token")
    val token: String,
    @SerializedName("p_token")
    val pToken: String,
    @SerializedName("issueKuid")
    val issueKuid: String,
    @SerializedName("issueType")
    val issueType: String
)
