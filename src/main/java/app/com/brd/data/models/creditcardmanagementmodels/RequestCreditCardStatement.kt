/*
 * Holds the credit card statement request's answer: its response code and return message, both
 * nullable.
 */
package app.com.brd.data.models.creditcardmanagementmodels

import com.google.gson.annotations.SerializedName

data class RequestCreditCardStatement(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?
)
