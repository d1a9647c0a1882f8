/*
 * Holds the currency conversion answer, with the rate kept as text rather than a number.
 */
package app.com.brd.data.models.paymentsmodels

import com.google.gson.annotations.SerializedName

data class GetCurrencyConversionModel(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val conversionRate: String?
)
