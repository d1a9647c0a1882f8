/*
 * Carries a comment to post on an issue, naming the users it involves by their kuids; Gson writes
 * each field under its annotated key.
 */
package com.elnorel.v2complaint.data.model

import com.google.gson.annotations.SerializedName

data class PostCommentModel(
    @SerializedName("token")
    val token: String,
    @SerializedName("p_token")
    val pToken: String,
    @SerializedName("issueType")
    val issueType: String,
    @SerializedName("issueKuid")
    val issueKuid: String,
    @SerializedName("userKuids")
    val userKuids: List<String>,
    @SerializedName("comment")
    val comment: String
)
