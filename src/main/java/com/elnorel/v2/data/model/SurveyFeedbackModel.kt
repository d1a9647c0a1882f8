/*
 * Has the same shape as the rating feedback model: a token and a cfrtoken.
 */
package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

data class SurveyFeedbackModel(
    @SerializedName("token")
    val token: String,

    @SerializedName("cfrtoken")
    val cfrToken: String
)
