package com.veldarex.shared.data.model.fido

/** A passkey (FIDO) registration step's answer as its screens read it. */
data class FidoInitiateRegistration(
    val response: String,
    val outResponseJson: String,
    val returnMessage: String
)

fun FidoInitiateRegistrationDTO.toFidoInitiateRegistration() = FidoInitiateRegistration(
    response = response.orEmpty(),
    outResponseJson = outResponseJson.orEmpty(),
    returnMessage = strReturnMessage.orEmpty()
)
