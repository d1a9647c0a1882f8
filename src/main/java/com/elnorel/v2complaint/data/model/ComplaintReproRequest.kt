/*
 * Request body pairing a token with the complaintKuid of one complaint.
 */
package com.elnorel.v2complaint.data.model

import com.google.gson.annotations.SerializedName

data class ComplaintReproRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("complaintKuid")
    val complaintKuid : String
)
