/*
 * Gson-mapped error response: an optional nested message object holding a required code and
 * optional title, description and message text.
 */
package com.elnorel.network.utils

import com.google.gson.annotations.SerializedName

data class ApiErrorModel(
    @SerializedName("message") val message: Message?
) {
    data class Message(
        @SerializedName("code") val code: String,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("message") val message: String?
    )
}
