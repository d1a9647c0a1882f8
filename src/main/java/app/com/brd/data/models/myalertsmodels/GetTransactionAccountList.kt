/*
 * Gson fills this answer and its dt rows by their @SerializedName keys; unlike GetAlert it is not
 * Parcelable, so it cannot go into a Bundle as is.
 */
package app.com.brd.data.models.myalertsmodels

import com.google.gson.annotations.SerializedName

/** The accounts that transaction alerts can be set on. */
data class GetTransactionAccountList(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("dt") val dataTable: List<DataTable>?
) {
    /**
     * One account row; AccountNature and AccountTypeDesc are kept as text.
     */
    data class DataTable(
        @SerializedName("RegisteredAccountID") val registeredAccountID: String?,
        @SerializedName("AccountName") val accountName: String?,
        @SerializedName("AccountNo") val accountNo: String?,
        @SerializedName("AccountNature") val accountNature: String?,
        @SerializedName("AccountTypeDesc") val accountTypeDesc: String?
    )
}
