package com.veldarex.signup.data.model

import com.google.gson.annotations.SerializedName

/**
 * The answer to the sign-up information call (DigitalAppSignupInfo) for a CNIC and mobile number.
 */
data class DigitalAppSignupInfoResponseModel(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?
)
