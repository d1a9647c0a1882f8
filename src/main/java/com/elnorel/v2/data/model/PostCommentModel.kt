/*
 * Carries a comment's fields for Gson, which writes each property under the key in its
 * SerializedName annotation rather than under its Kotlin name.
 */
package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

data class PostCommentModel(
    @SerializedName("token")
    val appWorkSpaceToken: String,
    @SerializedName("p_token")
    val bugID: String,
    @SerializedName("issueType")
    val userID: String,
    @SerializedName("issueKuid")
    val commentDescription: String,
    @SerializedName("userKuids")
    val postedImages: List<String>,
    @SerializedName("comment")
    val commentType: String
)
