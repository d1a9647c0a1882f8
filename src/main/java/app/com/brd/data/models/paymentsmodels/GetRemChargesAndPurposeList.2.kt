/*
 * Converts the charges-and-purpose response DTO into the app model: toDataModel copies status and
 * message, toDataSet maps both row lists, and toTable converts each row.
 */
package app.com.brd.data.models.paymentsmodels

data class GetRemChargesAndPurposeList(
    val responseStatus: String? = null,
    val dataSet: Dataset? = null,
    val strReturnMessage: String? = null
) {
    data class Dataset(
        val purposeDataTable: List<Table?>? = listOf(),
        val chargesDataTable: List<Table?>? = listOf(),
    )

    data class Table(
        val purposeID: String? = null,
        val purposeCaption: String?=null,
        val remID: String? = null,
        val remDescription: String? = null
    )
}
/**
 * Works on a null receiver; a missing dataset or list becomes an empty list, so both lists built
 * here are never null.
 */
fun GetChargesAndPurposeListDTO.Dataset?.toDataSet(): GetRemChargesAndPurposeList.Dataset{
    return GetRemChargesAndPurposeList.Dataset(
        purposeDataTable = this?.purposeListTable?.map {
            it.toTable()
        } ?: emptyList(),
        chargesDataTable = this?.chargesListTable?.map {
            it.toTable()
        } ?: emptyList()
    )
}
/**
 * A null response or message becomes an empty string.
 */
fun GetChargesAndPurposeListDTO.toDataModel(): GetRemChargesAndPurposeList{
    return GetRemChargesAndPurposeList(
        responseStatus = this.response.orEmpty(),
        dataSet = this.dataset.toDataSet(),
        strReturnMessage = this.strReturnMessage.orEmpty()
    )
}
/**
 * Purpose and charges rows both map here: name goes to purposeID, description to purposeCaption,
 * and remID and remDescription stay null.
 */
fun GetChargesAndPurposeListDTO.Table.toTable(): GetRemChargesAndPurposeList.Table{
    return GetRemChargesAndPurposeList.Table(
        purposeID = this.name.orEmpty(),
        purposeCaption = this.description.orEmpty(),
    )
}
