package app.com.brd.data.models.tdr

/**
 * Response of TDRRepo.callETDRProfitRateInquiry: the tenures offered for a term deposit type.
 */
class CallTDRProfitRateInquiryModel(

    val response: String? = null,

    val strReturnMessage: String? = null,

    val dataTable: List<DataTable>? = null
) {

    data class DataTable(

        val termPeriod: String? = null,

        val termType: String? = null
    ) {
        // The tenure chooser's two lines: the period and its type (the pair's order as SelectTenureViewModel lists it: a guess).
        fun returnPair(): Pair<String, String> = Pair(termPeriod.orEmpty(), termType.orEmpty())
    }
}
