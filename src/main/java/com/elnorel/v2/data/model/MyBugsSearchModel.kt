/*
 * Gson writes query as search_query, statuses as status and page as pg, and the three filter lists
 * become JSON string arrays.
 */
package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

data class MyBugsSearchModel(
        @SerializedName("token") val token: String,
        @SerializedName("search_query") val query: String,
        @SerializedName("assignees") val assignees: List<String>,
        @SerializedName("tags") val tags: List<String>,
        @SerializedName("status") val statuses: List<String>,
        @SerializedName("pg") val page: Int,
)
