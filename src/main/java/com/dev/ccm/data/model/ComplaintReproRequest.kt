/*
 * Pairs a token with a complaintKuid under Gson-mapped JSON keys.
 */
package com.dev.ccm.data.model

import com.google.gson.annotations.SerializedName

data class ComplaintReproRequest(
    @SerializedName("token") val token: String,
    @SerializedName("complaintKuid") val complaintKuid: String
)
