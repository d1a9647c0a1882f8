/*
 * Request body pairing a token with a page number, serialized as token and pg.
 */
package com.elnorel.v2complaint.data.model

import com.google.gson.annotations.SerializedName

data class MyComplaintsModel(
    @SerializedName("token") val token: String,
    @SerializedName("pg") val pageNo: Int
)
