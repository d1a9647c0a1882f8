/*
 * Pairs a token with a cfrtoken under the JSON keys that SerializedName gives.
 */
package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

data class RatingEngineFeedbackModel(
    @SerializedName("token")
    val token: String,

    @SerializedName("cfrtoken")
    val cfrToken: String
)
