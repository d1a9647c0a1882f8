package app.com.brd.data.models.paymentsmodels

import com.google.gson.annotations.SerializedName

data class GetRemittanceRequest(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val dataset: Dataset?
) {
    data class Dataset(
        val remittanceList: List<Table?>?,
        val pastRemittanceList: List<Table?>?
    )

    /** A remittance row; no caller reads a field of it. */
    class Table
}
