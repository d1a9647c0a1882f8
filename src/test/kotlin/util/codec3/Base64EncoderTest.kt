package util.codec3

import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test

/** The wallet layer's own Base64 encoder: standard alphabet and '=' padding, whatever the sign of the bytes. */
class Base64EncoderTest {

    private fun encoded(bytes: ByteArray) = String(Base64Encoder.encode(bytes), Charsets.US_ASCII)

    @Test
    fun everyByteValueEncodesAsStandardBase64InFullAndPaddedGroups() {
        // Each byte value in each place of a full group, and as the last one or two bytes of the input.
        for (value in -128..127) {
            val b = value.toByte()
            for (input in listOf(byteArrayOf(b, 0x5A, 0x0F), byteArrayOf(0x33, b, 0x0F), byteArrayOf(0x33, 0x5A, b),
                byteArrayOf(0x33, 0x5A, 0x0F, b), byteArrayOf(0x33, 0x5A, 0x0F, b, 0x41), byteArrayOf(0x33, 0x5A, 0x0F, 0x41, b))) {
                assertEquals("bytes ${input.joinToString()}", Base64.getEncoder().encodeToString(input), encoded(input))
            }
        }
        assertEquals("", encoded(ByteArray(0)))
    }
}
