/*
 * Serializes Kotlin maps into CBOR bytes by walking their values recursively. encode and
 * encodeIndefinite open an in-memory DataOutputStream and write the top-level map header. Every
 * key and value then passes through encodeValue, which picks a writer by runtime type. Each writer
 * emits a header byte with the major type in the top three bits and additional info in the low
 * five. Lengths and integers go through encodeMajorType, which chooses the shortest size form.
 * DataOutputStream writes multi-byte values big-endian, which is CBOR's byte order.
 */
package com.sdk.fortanixor.utils

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException

object FortanixorCbor {

    /**
     * A header byte is (majorType shl 5) or info, so a map (5) holding three entries starts with
     * 0xA3.
     */
    private const val MAJOR_TYPE_UNSIGNED = 0
    private const val MAJOR_TYPE_NEGATIVE = 1
    private const val MAJOR_TYPE_BYTE_STRING = 2
    private const val MAJOR_TYPE_TEXT_STRING = 3
    private const val MAJOR_TYPE_ARRAY = 4
    private const val MAJOR_TYPE_MAP = 5
    private const val MAJOR_TYPE_TAG = 6
    private const val MAJOR_TYPE_SIMPLE = 7

    /**
     * Info values 24–27 mean a 1, 2, 4 or 8 byte argument follows the header, and 31 means an
     * indefinite length that a 0xFF break byte closes.
     */
    private const val ADDITIONAL_INFO_UINT8 = 24
    private const val ADDITIONAL_INFO_UINT16 = 25
    private const val ADDITIONAL_INFO_UINT32 = 26
    private const val ADDITIONAL_INFO_UINT64 = 27
    private const val ADDITIONAL_INFO_INDEFINITE = 31

    /**
     * Under major type 7, the same codes 25–27 select half, single and double precision floats.
     */
    private const val ADDITIONAL_INFO_FLOAT16 = 25
    private const val ADDITIONAL_INFO_FLOAT32 = 26
    private const val ADDITIONAL_INFO_FLOAT64 = 27

    /**
     * Simple values fit in the low five bits, so true becomes the single byte 0xF5 and null
     * becomes 0xF6.
     */
    private const val SIMPLE_FALSE = 20
    private const val SIMPLE_TRUE = 21
    private const val SIMPLE_NULL = 22
    private const val SIMPLE_UNDEFINED = 23

    private const val TAG_DATE_TIME = 0L
    private const val TAG_EPOCH_TIME = 1L
    private const val TAG_POSITIVE_BIGNUM = 2L
    private const val TAG_NEGATIVE_BIGNUM = 3L
    private const val TAG_DECIMAL_FRACTION = 4L
    private const val TAG_BIGFLOAT = 5L

    /**
     * Entries are written in the map's own iteration order with no key sorting, so equal maps can
     * produce different bytes.
     */
    fun encode(data: Map<*, *>): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(outputStream)

        encodeMap(data, dataOutputStream)

        return outputStream.toByteArray()
    }

    @Throws(IOException::class)
    fun encodeIndefinite(data: Map<*, *>): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(outputStream)

        encodeMapIndefinite(data, dataOutputStream)

        return outputStream.toByteArray()
    }

    private fun encodeMap(data: Map<*, *>, output: DataOutputStream) {
        encodeMajorType(MAJOR_TYPE_MAP, data.size.toLong(), output)

        for ((key, value) in data) {
            encodeValue(key, output)
            encodeValue(value, output)
        }
    }

    @Throws(IOException::class)
    private fun encodeMapIndefinite(data: Map<*, *>, output: DataOutputStream) {
        // 0xBF is major type 5 with info 31, so no count is written and a decoder reads pairs
        // until the break byte.
        output.writeByte((MAJOR_TYPE_MAP shl 5) or ADDITIONAL_INFO_INDEFINITE)

        for ((key, value) in data) {
            encodeValue(key, output)
            encodeValue(value, output)
        }

        // Without this break byte, a decoder would run past the last pair.
        output.writeByte(0xFF.toInt())
    }

    /**
     * The first matching branch wins, and nested lists, arrays and maps recurse back here. Any
     * other type is written as its toString() text.
     */
    private fun encodeValue(value: Any?, output: DataOutputStream) {
        when (value) {
            null -> encodeNull(output)
            is Boolean -> encodeBoolean(value, output)
            is Byte -> encodeUnsignedInteger(value.toLong(), output)
            is Short -> encodeInteger(value.toLong(), output)
            is Int -> encodeInteger(value.toLong(), output)
            is Long -> encodeInteger(value, output)
            is Float -> encodeFloat(value, output)
            is Double -> encodeDouble(value, output)
            is String -> encodeTextString(value, output)
            is ByteArray -> encodeByteString(value, output)
            is List<*> -> encodeArray(value, output)
            is Array<*> -> encodeArray(value.toList(), output)
            is Map<*, *> -> encodeMap(value, output)
            else -> encodeTextString(value.toString(), output)
        }
    }

    /**
     * Callers must pass a non-negative value. For example, 10 under major 0 becomes the single
     * byte 0x0A, and a 500-byte text string becomes 0x79 followed by 0x01 0xF4.
     */
    private fun encodeMajorType(majorType: Int, value: Long, output: DataOutputStream) {
        when {
            value < 24 -> {
                output.writeByte((majorType shl 5) or value.toInt())
            }
            value <= 0xFF -> {
                output.writeByte((majorType shl 5) or ADDITIONAL_INFO_UINT8)
                output.writeByte(value.toInt())
            }
            value <= 0xFFFF -> {
                output.writeByte((majorType shl 5) or ADDITIONAL_INFO_UINT16)
                // writeShort keeps only the low 16 bits, which holds the whole value in this
                // range.
                output.writeShort(value.toInt())
            }
            value <= 0xFFFFFFFFL -> {
                output.writeByte((majorType shl 5) or ADDITIONAL_INFO_UINT32)
                // toInt() wraps values above Int.MAX_VALUE to negative, but writeInt emits the
                // same low 32 bits, so the bytes still match the unsigned value.
                output.writeInt(value.toInt())
            }
            else -> {
                output.writeByte((majorType shl 5) or ADDITIONAL_INFO_UINT64)
                output.writeLong(value)
            }
        }
    }

    /**
     * A negative n is written under major type 1 as -1 - n, so -5 becomes 4 and encodes as 0x24.
     * Long.MIN_VALUE maps to Long.MAX_VALUE without overflow.
     */
    private fun encodeUnsignedInteger(value: Long, output: DataOutputStream) {
        if (value >= 0) {
            encodeMajorType(MAJOR_TYPE_UNSIGNED, value, output)
        } else {
            encodeMajorType(MAJOR_TYPE_NEGATIVE, -1 - value, output)
        }
    }

    /**
     * This uses the same mapping as encodeUnsignedInteger and serves Short, Int and Long.
     */
    private fun encodeInteger(value: Long, output: DataOutputStream) {
        if (value >= 0) {
            encodeMajorType(MAJOR_TYPE_UNSIGNED, value, output)
        } else {
            encodeMajorType(MAJOR_TYPE_NEGATIVE, -1 - value, output)
        }
    }

    /**
     * This always writes 0xFA followed by 4 bytes and never tries half precision.
     */
    private fun encodeFloat(value: Float, output: DataOutputStream) {
        output.writeByte((MAJOR_TYPE_SIMPLE shl 5) or ADDITIONAL_INFO_FLOAT32)
        output.writeFloat(value)
    }

    /**
     * This writes 0xFB followed by the 8-byte IEEE 754 double.
     */
    private fun encodeDouble(value: Double, output: DataOutputStream) {
        output.writeByte((MAJOR_TYPE_SIMPLE shl 5) or ADDITIONAL_INFO_FLOAT64)
        output.writeDouble(value)
    }

    /**
     * The length is the UTF-8 byte count rather than the char count, so "é" takes two bytes and
     * gets the header 0x62.
     */
    private fun encodeTextString(value: String, output: DataOutputStream) {
        val bytes = value.toByteArray(java.nio.charset.StandardCharsets.UTF_8)
        encodeMajorType(MAJOR_TYPE_TEXT_STRING, bytes.size.toLong(), output)
        output.write(bytes)
    }

    private fun encodeByteString(value: ByteArray, output: DataOutputStream) {
        encodeMajorType(MAJOR_TYPE_BYTE_STRING, value.size.toLong(), output)
        output.write(value)
    }

    private fun encodeArray(value: List<*>, output: DataOutputStream) {
        encodeMajorType(MAJOR_TYPE_ARRAY, value.size.toLong(), output)

        for (item in value) {
            encodeValue(item, output)
        }
    }

    private fun encodeBoolean(value: Boolean, output: DataOutputStream) {
        output.writeByte((MAJOR_TYPE_SIMPLE shl 5) or
                if (value) SIMPLE_TRUE else SIMPLE_FALSE)
    }

    private fun encodeNull(output: DataOutputStream) {
        output.writeByte((MAJOR_TYPE_SIMPLE shl 5) or SIMPLE_NULL)
    }

    @Throws(IOException::class)
    private fun encodeUndefined(output: DataOutputStream) {
        output.writeByte((MAJOR_TYPE_SIMPLE shl 5) or SIMPLE_UNDEFINED)
    }

    /**
     * Tags 0 and 1 give the one-byte headers 0xC0 and 0xC1, and the tagged item follows
     * immediately.
     */
    private fun encodeTag(tag: Long, value: Any?, output: DataOutputStream) {
        encodeMajorType(MAJOR_TYPE_TAG, tag, output)
        encodeValue(value, output)
    }

    /**
     * This writes to a caller-supplied stream, outside any map, as 0xC0 followed by the text
     * string.
     */
    fun encodeDateTimeString(value: String, output: DataOutputStream) {
        encodeTag(TAG_DATE_TIME, value, output)
    }

    /**
     * For example, 100 becomes 0xC1 0x18 0x64.
     */
    fun encodeEpochTime(value: Long, output: DataOutputStream) {
        encodeTag(TAG_EPOCH_TIME, value, output)
    }
}
