/*
 * Checks ByteBlocks.buildBlock against hand-built tag, length and value bytes for sizes on both
 * sides of the length-form limits. It also checks combineBlocks on three tag and value arrays
 * taken pairwise.
 */
package util.device

import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** The wallet layer's TLV blocks: a tag, the BER length (short form to 127, then 0x81/0x82 and the length's bytes), the value. */
class ByteBlocksTest {

    /**
     * Fill bytes cycle from 1 to 7, so no value byte is zero.
     */
    private fun bytes(size: Int) = ByteArray(size) { (it % 7 + 1).toByte() }

    @Test
    fun blockCarriesTagLengthAndValueWithLongFormLengthsAbove127() {
        val tag = byteArrayOf(0x5A)
        // 300 is 0x012C, so it needs two length bytes after 0x82; 128 and 255 each fit in one byte
        // after 0x81.
        for ((size, length) in listOf(1 to byteArrayOf(1), 127 to byteArrayOf(0x7F), 128 to byteArrayOf(0x81.toByte(), 0x80.toByte()),
            255 to byteArrayOf(0x81.toByte(), 0xFF.toByte()), 300 to byteArrayOf(0x82.toByte(), 0x01, 0x2C))) {
            val value = bytes(size)
            assertArrayEquals("size $size", tag + length + value, ByteBlocks.buildBlock(tag, value))
        }
    }

    @Test
    fun combinedBlocksFollowEachOtherAndEmptyValuesAreLeftOut() {
        val names = arrayOf(byteArrayOf(0x4F), byteArrayOf(0x50), byteArrayOf(0x57))
        val values = arrayOf(byteArrayOf(1, 2), ByteArray(0), bytes(130))
        // The empty value under tag 0x50 leaves no bytes at all, not even a tag with length 0; the
        // 130-byte value uses the 0x81 long form.
        val expected = byteArrayOf(0x4F, 2, 1, 2) + byteArrayOf(0x57, 0x81.toByte(), 130.toByte()) + bytes(130)
        assertArrayEquals(expected, ByteBlocks.combineBlocks(names, values))
    }
}
