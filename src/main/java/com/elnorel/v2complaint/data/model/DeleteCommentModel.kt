/*
 * Request body with two tokens and a list of comment kuids under the singular key comment_kuid.
 */
package com.elnorel.v2complaint.data.model

import com.google.gson.annotations.SerializedName

data class DeleteCommentModel(
    @SerializedName("token")
    val token: String,
    @SerializedName("p_token")
    val pToken: String,
    @SerializedName("comment_kuid")
    val commentKuids: List<String>
)
