/*
 * Tests BytesHelper's block packing, hex output and int conversion as pure functions. Packed
 * output is checked through toHex, so any change in the layout shows up as a different hex string.
 */
package com.drateria.sdk.model.help

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The biometrics SDK's byte helpers: blocks packed as count + (length, bytes)..., hex text and decimal-text ints. */
class BytesHelperTest {

    @Test
    fun blocksSurviveSerializationAndNothingToPackGivesNull() {
        val blocks = arrayOf(byteArrayOf(1, 2, 3), ByteArray(0), byteArrayOf(-1))
        val packed = BytesHelper.serialize(blocks)
        // Three blocks of lengths 3, 0 and 1, each preceded by a four-byte length; the byte -1 is
        // written as FF.
        assertEquals("00000003" + "00000003010203" + "00000000" + "00000001FF", BytesHelper.toHex(packed))
        BytesHelper.deserialize(packed).zip(blocks).forEach { (read, written) -> assertArrayEquals(written, read) }
        // Null, not an empty array, means nothing to pack, both for an empty array and for a null
        // one.
        assertNull(BytesHelper.serialize(arrayOf()))
        assertNull(BytesHelper.serialize(null))
        assertNull(BytesHelper.deserialize(ByteArray(4))) // a count of 0
        assertNull(BytesHelper.deserialize(null))
    }

    @Test
    fun hexIsUpperCaseTwoDigitsAByteAndIntsTravelAsDecimalText() {
        assertEquals("000AFF80", BytesHelper.toHex(byteArrayOf(0, 10, -1, -128)))
        // The int is written as the bytes of its decimal digits, not as four raw bytes, so 4096
        // becomes the bytes of the text "4096".
        assertArrayEquals("4096".toByteArray(), BytesHelper.toByteArray(4096))
        // A negative value keeps its minus sign through the text form.
        assertEquals(-17, BytesHelper.toInt(BytesHelper.toByteArray(-17)))
    }
}
