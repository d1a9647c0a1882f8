/*
 * Carries a consumer's rating, issues, comments and feedback mode for the rating engine,
 * serialized by Gson under the annotated keys.
 */
package com.elnorel.v2complaint.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only unhappyThreshold is a var with a default of 0, so callers may leave it out and set it
 * later.
 */
data class RatingEngineSubmitModel (
    @SerializedName("token")
    val token: String,
    @SerializedName("unhappyThreshold")
    var unhappyThreshold: Int = 0,
    @SerializedName("consumerRating")
    val consumerRating: Int,
    @SerializedName("consumerIssues")
    val consumerIssues: String,
    @SerializedName("consumerComments")
    val consumerComments: String,
    @SerializedName("feedback_mode")
    val feedbackMode: String
)
