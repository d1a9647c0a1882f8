/*
 * Encodes two maps with FortanixorCbor and compares the bytes, as upper-case hex, with hand-built
 * CBOR.
 */
package com.sdk.fortanixor.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The FIDO SDK's CBOR encoder, which writes the COSE public key and the attestation object of a registration. */
class FortanixorCborTest {

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it) }

    @Test
    fun coseKeyMapEncodesNegativeLabelsAndByteStrings() {
        val x = ByteArray(32) { 1 }
        val y = ByteArray(32) { 2 }
        val cose = FortanixorCbor.encode(mapOf(1 to 2, 3 to -7, -1 to 1, -2 to x, -3 to y))
        // A5 opens five pairs; 20, 21, 22 and 26 are -1, -2, -3 and -7; 5820 heads 32 bytes.
        assertEquals("A5" + "0102" + "0326" + "2001" + "215820" + "01".repeat(32) + "225820" + "02".repeat(32), hex(cose))
    }

    @Test
    fun indefiniteMapEndsWithBreakAndPicksShortestHeaders() {
        val encoded = FortanixorCbor.encodeIndefinite(mapOf("a" to true, "b" to null, "c" to listOf(1, 300, 70000), "d" to "é"))
        // BF and FF bracket the map; 1901 2C is 300, 1A 00011170 is 70000, and 62 C3A9 is é.
        assertEquals("BF" + "6161F5" + "6162F6" + "616383011901" + "2C1A00011170" + "616462C3A9" + "FF", hex(encoded))
    }
}
