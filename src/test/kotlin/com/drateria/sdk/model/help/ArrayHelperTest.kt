/*
 * Checks ArrayHelper's block packing against BytesHelper, byte for byte and as hex text, and tests
 * its merge and prefix search. Merge is checked both with a destination large enough to hold the
 * sources and with one too short to hold them.
 */
package com.drateria.sdk.model.help

import java.security.InvalidParameterException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The biometrics SDK's array helpers: block packing (the same layout as BytesHelper), merging and prefix search. */
class ArrayHelperTest {

    @Test
    fun blocksArePackedInBytesHelpersLayoutAndReadBack() {
        // One two-byte block and one empty block, to show that an empty block is kept with a zero
        // length.
        val blocks = arrayOf(byteArrayOf(1, 2), ByteArray(0))
        val packed = ArrayHelper.serialize(blocks)
        assertArrayEquals(BytesHelper.serialize(blocks), packed)
        // Count 2, then length 2 followed by bytes 01 02, then length 0 with no bytes; each int
        // takes four bytes, most significant first.
        assertEquals("00000002" + "000000020102" + "00000000", BytesHelper.toHex(packed))
        ArrayHelper.deserialize(packed).zip(blocks).forEach { (read, written) -> assertArrayEquals(written, read) }
        // An empty array survives the round trip as an empty array, whereas BytesHelper.serialize
        // gives null for one.
        assertEquals(0, ArrayHelper.deserialize(ArrayHelper.serialize(arrayOf())).size)
    }

    @Test
    fun mergeKeepsOrderAndRefusesAShortDestinationAndPrefixSearchNeedsAPrefix() {
        assertArrayEquals(arrayOf("a", "b", "c"), ArrayHelper.merge(arrayOf("a"), arrayOf("b", "c")))
        // With three arrays, the last is the destination: a and b overwrite its first two slots,
        // and its z is kept.
        assertArrayEquals(arrayOf("a", "b", "z"), ArrayHelper.merge(arrayOf("a"), arrayOf("b"), arrayOf("x", "y", "z")))
        // A destination of length 1 cannot hold the two source items, so merge throws
        // InvalidParameterException.
        assertThrows(InvalidParameterException::class.java) { ArrayHelper.merge(arrayOf("a"), arrayOf("b"), arrayOfNulls<String>(1)) }

        val names = arrayOf("libfoo.so", "licence=42", "licence=43")
        // The first match in array order wins, so licence=43 is never returned.
        assertEquals("licence=42", ArrayHelper.findFirstPrefixInStrArr("licence=", names))
        assertNull(ArrayHelper.findFirstPrefixInStrArr("key=", names))
        // An empty prefix would match every entry, and is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { ArrayHelper.findFirstPrefixInStrArr("", names) }
    }
}
