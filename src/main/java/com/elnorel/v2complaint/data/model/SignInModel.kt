/*
 * Carries an email, password and token for a sign-in request, serialized by Gson under the
 * annotated keys.
 */
package com.elnorel.v2complaint.data.model

import com.google.gson.annotations.SerializedName

data class SignInModel(
    @SerializedName("token")
    val token: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
