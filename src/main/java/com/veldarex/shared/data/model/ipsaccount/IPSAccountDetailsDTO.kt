/*
 * Converts the Gson-parsed IPS account details, whose six string fields may be null when the JSON
 * omits them or sends null, into the domain response type.
 */
package com.veldarex.shared.data.model.ipsaccount

import com.google.gson.annotations.SerializedName
import com.veldarex.shared.domain.ipsaccount.model.IPSAccountDetailsResponse

/**
 * Each field maps one-to-one and any null becomes an empty string, so the domain object always
 * holds non-null values; for example, a missing accountNumber yields "".
 */
fun IPSAccountDetailsDTO.toIPSAccountDetails(): IPSAccountDetailsResponse {
    return IPSAccountDetailsResponse(
        response = response ?: "",
        returnValue = returnValue ?: "",
        message = message ?: "",
        accountTitle = accountTitle ?: "",
        accountNumber = accountNumber ?: "",
        ipsAccountNo = ipsAccountNo ?: ""
    )
}

/**
 * Response of AccountsRepo.getIpsAccountDetails: the customer's IPS (investment) account.
 */
data class IPSAccountDetailsDTO(

    @SerializedName("Response")
    val response: String?,

    @SerializedName("Return value")
    val returnValue: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("accountTitle")
    val accountTitle: String?,

    @SerializedName("accountNumber")
    val accountNumber: String?,

    @SerializedName("ipsAccountNo")
    val ipsAccountNo: String?
)
