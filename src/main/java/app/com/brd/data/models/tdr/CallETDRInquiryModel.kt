package app.com.brd.data.models.tdr

/**
 * Response of TDRRepo.callETDRInquiry: the term deposit's maturity date, principal account and tenure.
 */
class CallETDRInquiryModel(

    val response: String? = null,

    val strReturnMessage: String? = null,

    val dataTable: List<DataTable>? = null
) {

    data class DataTable(

        val dateOfMaturity: String? = null,

        val principalAccount: String? = null,

        val tenureTermPeriod: String? = null,

        val tenureType: String? = null
    )
}
