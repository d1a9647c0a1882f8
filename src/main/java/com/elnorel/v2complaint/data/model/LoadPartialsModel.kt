/*
 * Request body holding only the token, serialized under the key token.
 */
package com.elnorel.v2complaint.data.model

import com.google.gson.annotations.SerializedName

data class LoadPartialsModel(
    @SerializedName("token")
    val token: String,
)
