/*
 * Pairs two tokens for a rating-engine feedback request, serialized by Gson as token and cfrtoken.
 */
package com.elnorel.v2complaint.data.model

import com.google.gson.annotations.SerializedName

data class RatingEngineFeedbackModel(
    @SerializedName("token")
    val token: String,
    @SerializedName("cfrtoken")
    val cfrToken: String
)
