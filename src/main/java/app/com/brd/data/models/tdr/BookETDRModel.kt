package app.com.brd.data.models.tdr

/**
 * Response of TDRRepo.bookETDR: the booked term deposit's account and maturity date.
 */
class BookETDRModel(

    val response: String? = null,

    val strReturnMessage: String? = null,

    val dataset: Dataset? = null
) {

    class Dataset(

        val eTDRBooking: List<ETDRBooking>? = null
    )

    class ETDRBooking(

        val accountNo: String? = null,

        val maturityDate: String? = null
    )
}
