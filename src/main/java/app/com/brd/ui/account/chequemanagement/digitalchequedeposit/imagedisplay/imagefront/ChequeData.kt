package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront

/** The data that the front image's OCR gives for the cheque (the comparison of its numbers). */
interface ChequeData
