package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The front image's comparison: the cheque's numbers, its QR code and its MICR line (the better of Tesseract's and
 * ML Kit's readings) give the match in percent, and below 90 % the reason.
 */
@RunWith(RobolectricTestRunner::class)
class ChequeDataComparisonCoroutineTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun compare(micrTesseract: String, micrTextMl: String, accountNumber: String = "1234567890") = runBlocking {
        ChequeDataComparisonCoroutine(
            ChequeDetailsModel(
                chequeNo = "00012345",
                accountNumber = accountNumber,
                micrTesseract = micrTesseract,
                detectedQr = "00012345;1234567890",
                micrTextMl = micrTextMl
            )
        ).compare()
    }

    @Test
    fun agreeingChequeMatchesFullyWithTheBetterMicrReading() {
        val garbledTesseract = compare(micrTesseract = "0 0 0 1 2", micrTextMl = "00012345123456789001")
        assertEquals(100, garbledTesseract.matchPercentage)
        assertEquals("", garbledTesseract.secondaryReason)
        assertEquals("00012345", garbledTesseract.qrChequeNo)
        assertEquals("1234567890", garbledTesseract.qrAccountNo)
        assertEquals(100, compare(micrTesseract = "00012345 1234567890 01", micrTextMl = "").matchPercentage)
    }

    @Test
    fun otherAccountNumberLowersTheMatch() {
        val result = compare(micrTesseract = "00012345 1234567890 01", micrTextMl = "", accountNumber = "9876543210")
        // the entered account number has 2 of the QR code's 10 digits in place (20 %), the three other comparisons 100 %
        assertEquals(80, result.matchPercentage)
    }
}
