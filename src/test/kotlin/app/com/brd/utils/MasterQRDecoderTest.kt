/*
 * Builds merchant QR strings field by field, seals them with a CRC the test computes itself, and
 * checks that MasterQRDecoder reads them back into its properties. It also checks that the decoder
 * rejects a string whose check value no longer matches. The results are read from the decoder
 * object right after each decode call.
 */
package app.com.brd.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The merchant QR reader that the QR send flow routes a scanned "master" QR through. */
class MasterQRDecoderTest {

    /**
     * Each field is tag, two-digit length, then value: field("54", "150.00") gives 5406150.00.
     */
    private fun field(tag: String, value: String) = tag + "%02d".format(value.length) + value

    // CRC-16/CCITT-FALSE of the text, the check value EMV QR strings end with.
    private fun crc(text: String): String {
        var crc = 0xFFFF
        text.forEach { c ->
            crc = crc xor (c.code shl 8)
            repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
        }
        // The Int grows past 16 bits while shifting; only the low 16 bits are kept, written as
        // four uppercase hex digits.
        return "%04X".format(crc and 0xFFFF)
    }

    private fun qr(amount: String): String {
        val body = field("00", "01") + field("01", "12") + field("04", "5123456789012345") + field("52", "5411") +
            field("53", "586") + field("54", amount) + field("58", "PK") + field("59", "CORNER STORE") +
            field("60", "KARACHI") + field("62", field("02", "03001234567")) + "6304"
        // The body already ends with the CRC field's own tag and length, 6304, so the check value
        // covers them and fills the last four characters.
        return body + crc(body)
    }

    @Test
    fun aWellFormedQrIsReadIntoItsFields() {
        assertTrue(MasterQRDecoder.qrStringDecoder(qr("150.00")))
        assertEquals("5123456789012345", MasterQRDecoder.accountNo)
        assertEquals("CORNER STORE", MasterQRDecoder.getName())
        assertEquals("5411", MasterQRDecoder.code)
        assertEquals("150.00", MasterQRDecoder.amount)
        assertEquals("03001234567", MasterQRDecoder.mobile_no)
    }

    @Test
    fun aQrWhoseAmountWasChangedFailsItsCrc() {
        // The length stays 06, so only the CRC no longer matches.
        val tampered = qr("150.00").replace("5406150.00", "5406950.00")
        assertFalse(MasterQRDecoder.qrStringDecoder(tampered))
        // Dropping two characters leaves a check value of only two digits.
        assertFalse(MasterQRDecoder.qrStringDecoder(qr("150.00").dropLast(2)))
    }
}
