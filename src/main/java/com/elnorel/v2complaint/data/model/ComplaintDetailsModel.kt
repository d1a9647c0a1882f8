/*
 * Gson model whose bugKuid property uses the JSON key complaintKuid.
 */
package com.elnorel.v2complaint.data.model

import com.google.gson.annotations.SerializedName

data class ComplaintDetailsModel(
    @SerializedName("token")
    val token: String,
    @SerializedName("complaintKuid")
    val bugKuid: String
)
