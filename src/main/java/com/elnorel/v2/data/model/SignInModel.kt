/*
 * Bundles a token with an email and password under the JSON keys that SerializedName gives.
 */
package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

data class SignInModel(
    @SerializedName("token")
    val token: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("password")
    val password: String
)
