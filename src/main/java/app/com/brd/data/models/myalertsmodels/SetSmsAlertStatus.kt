package app.com.brd.data.models.myalertsmodels

import com.google.gson.annotations.SerializedName

/** The reply to switching SMS alerts for branch transactions, as it comes over the wire. */
data class SetSmsAlertStatusDTO(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?
)

/** [SetSmsAlertStatusDTO] with its absent values as empty text. */
data class SetSmsAlertStatus(val response: String, val strReturnMessage: String)
