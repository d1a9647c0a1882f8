/*
 * Holds a passkey registration reply as sent, with the capitalised keys Response and
 * OutResponseJson; every field may be null.
 */
package com.veldarex.shared.data.model.fido

import com.google.gson.annotations.SerializedName

data class FidoInitiateRegistrationDTO(
    @SerializedName("Response")
    val response: String? = null,
    @SerializedName("OutResponseJson")
    val outResponseJson: String? = null,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String? = null
)
