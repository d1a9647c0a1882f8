package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront.ChequeData

/**
 * The result of comparing a cheque's numbers (as read from its text, its QR code and its MICR line): the numbers, the
 * QR code, the overall match in percent and, below 90 %, the comparisons that failed.
 */
data class ChequeComparisonModel(
    val chequeNo: String,
    val qrCode: String,
    val qrChequeNo: String,
    val secondaryReason: String,
    val qrAccountNo: String,
    val matchPercentage: Int,
    val iban: String
) : ChequeData
