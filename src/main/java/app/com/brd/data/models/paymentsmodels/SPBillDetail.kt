package app.com.brd.data.models.paymentsmodels

import com.google.gson.annotations.SerializedName

data class SPBillDetail(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val data: List<Data>?
) {
    /** A bill schedule row; no caller reads a field of it. */
    class Data
}
