package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront

/** The messages of the front image's OCR failures. */
object TechnicalDifficultyException {
    const val IRREGULAR_CHEQUE = "The cheque could not be read. Please take its picture again."
    const val TECHNICAL_DIFFICULTY = "We are facing a technical difficulty. Please try again later."
}
