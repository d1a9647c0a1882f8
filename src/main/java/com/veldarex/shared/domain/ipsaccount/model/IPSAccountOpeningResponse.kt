/*
 * A plain reply with only status fields: response, return value and message.
 */
package com.veldarex.shared.domain.ipsaccount.model

data class IPSAccountOpeningResponse(
    val response: String,
    val returnValue: String,
    val returnMessage: String
)
