package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

/**
 * The answers of a survey or rating popup, with the device state at the time of submitting.
 */
data class SurveyFeedbackSubmitModel(
    @SerializedName("cfrPushToken")
    val cfrPushToken: String,

    @SerializedName("ticketTitle")
    val ticketTitle: String,

    @SerializedName("ticketDescription")
    val ticketDescription: String,

    @SerializedName("freeDiskSpace")
    val freeDiskSpace: String,

    @SerializedName("screenSize")
    val screenSize: String,

    @SerializedName("ramInGbs")
    val ramInGbs: String,

    @SerializedName("battery")
    val battery: String,

    @SerializedName("appPushRating")
    val appPushRating: String,

    @SerializedName("appPushRatingSentBy")
    val appPushRatingSentBy: String,

    @SerializedName("campaignId")
    val campaignId: String,

    @SerializedName("surveyResponse")
    val surveyResponse: String
)
