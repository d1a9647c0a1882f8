package app.com.brd.data.models.raast

import com.google.gson.annotations.SerializedName

/** The reply to registering a Raast alias. */
data class RegisterAlias(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?
)
