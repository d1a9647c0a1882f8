package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

data class PostCommentModel(
    @SerializedName("token")
    val appWorkSpaceToken: String,
    @SerializedName("issueKuid")
    val bugID: String,
    @SerializedName("userKuids")
    val userID: String,
    @SerializedName("comment")
    val commentDescription: String,
    @SerializedName("images")
    val postedImages: List<String>,
    @SerializedName("issueType")
    val commentType: String
)
