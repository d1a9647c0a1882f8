package app.com.brd.data.models.paymentsmodels

/**
 * The charges-and-purpose response in the app model that the remittance payment request reads (its lists of
 * name/description rows). Written from PaymentRequestViewModel; GetRemChargesAndPurposeList.2.kt maps to another
 * shape of the model and stays out.
 */
fun GetChargesAndPurposeListDTO.toDataModel(): GetRemChargesAndPurposeList = GetRemChargesAndPurposeList(
    response = response.orEmpty(),
    dataset = GetRemChargesAndPurposeList.Dataset(
        purposeListTable = dataset?.purposeListTable.orEmpty().map { it.toTable() },
        chargesListTable = dataset?.chargesListTable.orEmpty().map { it.toTable() }
    ),
    strReturnMessage = strReturnMessage.orEmpty()
)

private fun GetChargesAndPurposeListDTO.Table.toTable() =
    GetRemChargesAndPurposeList.Table(name.orEmpty(), description.orEmpty())
