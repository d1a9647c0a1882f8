/*
 * Groups a token, a rating with its unhappy threshold, issue and comment strings and a feedback
 * mode, each under the JSON key its SerializedName gives.
 */
package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only unhappyThreshold is a var with a default of 0, so callers may leave it out and set it after
 * construction.
 */
data class RatingEngineSubmitModel(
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
