/*
 * Carries the query, filters and page number for a complaint search, serialized by Gson under the
 * annotated keys.
 */
package com.elnorel.v2complaint.data.model

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name statuses maps to the key status, and page maps to pg.
 */
data class MyComplaintsSearchModel(
    @SerializedName("token")
    val token: String,
    @SerializedName("search_query")
    val query: String,
    @SerializedName("assignees")
    val assignees: List<String>,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("status")
    val statuses: List<String>,
    @SerializedName("pg")
    val page: Int
)
