package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

/** One comparison of a cheque's number with another reading of it: what it is, the part matched and the match in %. */
data class PercentageModel(
    val description: String,
    val matchedText: String,
    val percentage: Int
)
