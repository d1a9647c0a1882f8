/*
 * Holds the sender list answer; each dtOut row carries only a name, and a missing list stays null.
 */
package app.com.brd.data.models.paymentsmodels

import com.google.gson.annotations.SerializedName

data class GetCOCSenderList(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val dtOut: List<DataTable>?
) {
    data class DataTable(
        val name: String?
    )
}
