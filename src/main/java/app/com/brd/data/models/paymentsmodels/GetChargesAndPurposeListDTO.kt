/*
 * The raw charges-and-purpose answer, every value nullable; toDataModel in
 * ExtRemChargesAndPurpose.kt turns null lists into empty ones and null text into empty strings.
 */
package app.com.brd.data.models.paymentsmodels

import com.google.gson.annotations.SerializedName

data class GetChargesAndPurposeListDTO(
    @SerializedName("Response") val response: String?,
    val dataset: Dataset?,
    val strReturnMessage: String?
) {
    data class Dataset(
        val purposeListTable: List<Table>?,
        val chargesListTable: List<Table>?
    )

    data class Table(
        val name: String?,
        val description: String?
    )
}
