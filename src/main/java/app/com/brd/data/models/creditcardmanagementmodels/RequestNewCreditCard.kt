/*
 * Holds the new credit card request's answer and its rows of tracking numbers.
 */
package app.com.brd.data.models.creditcardmanagementmodels

import com.google.gson.annotations.SerializedName

data class RequestNewCreditCard(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    val dataTable: List<DataTable>?
) {
    data class DataTable(
        val requestFor: String?,
        @SerializedName("TrackingNumber")
        val trackingNumber: String?
    )
}
