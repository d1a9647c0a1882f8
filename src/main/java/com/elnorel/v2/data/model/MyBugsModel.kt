/*
 * Gson-serialized token and page number; page goes out under the key pg.
 */
package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

data class MyBugsModel(
    @SerializedName("token") val token: String,
    @SerializedName("pg") val page: Int
)
