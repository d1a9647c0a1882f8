/*
 * Holds the two nullable string fields of a cheque-submission reply, which Gson's SerializedName
 * fills from the JSON keys "response" and "errorMessage", and gives the class a toString that
 * wraps them in text built at run time. toString calls the companion's decodeChars three times.
 * Each call writes its String into slot 0 of a one-element array, which toString then casts and
 * interns. decodeChars reads charTable, which the companion init sets before any companion method
 * can run, and invokes Method objects it gets from MethodLookup by numeric id. buildString
 * supplies the string argument for those lookups from keyBytes.
 */
package app.com.brd.data.models.digitalchequemodel

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * As a data class it gets generated equals, hashCode, copy and componentN over both properties,
 * while the explicit toString below replaces the generated one.
 */
data class SubmitCheque(
    @SerializedName("response")
    val response: String?,
    @SerializedName("errorMessage")
    val strReturnMessage: String?
) {
    /**
     * The result is built in order: first decoded piece, response, second decoded piece,
     * strReturnMessage, third decoded piece. A null field is appended as the text "null" by
     * StringBuilder.
     */
    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        val arrayOfNulls = arrayOfNulls<Any>(1)
        decodeChars(
            intArrayOf(),
            byteArrayOf(1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 1, 0, 1),
            false,
            arrayOfNulls
        )
        // The decoded piece is interned before use, so repeated toString calls share one String
        // instance for each piece.
        val builder = StringBuilder((arrayOfNulls[0] as String).intern()).append(response)
        val arrayOfNulls2 = arrayOfNulls<Any>(1)
        decodeChars(
            intArrayOf(),
            byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 0, 0, 1, 1, 0),
            true,
            arrayOfNulls2
        )
        builder.append((arrayOfNulls2[0] as String).intern()).append(strReturnMessage)
        val arrayOfNulls3 = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), byteArrayOf(1), true, arrayOfNulls3)
        return builder.append((arrayOfNulls3[0] as String).intern()).toString()
    }

    companion object {
        /**
         * Only initCharTable assigns this. decodeChars copies and remaps it into a local array and
         * never writes it back, so every call remaps the whole table again.
         */
        private var charTable : CharArray? = null
        private val keyBytes : ByteArray = byteArrayOf()

        init {
            initCharTable()
        }

        // Decodes an encoded string from charTable and stores it in result[0].
        private fun decodeChars(ints: IntArray, flags: ByteArray?, reverse: Boolean, result: Array<Any?>) {
            // position is a holder object rather than a local Int, so the reflective helper in the
            // flagged loop, which receives this holder, can advance the index.
            val position = IntHolder2()
            // ints is read as offset, length, shift and rotation, so it must hold at least four
            // entries or indexing throws ArrayIndexOutOfBoundsException.
            val offset = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]

            var table = charTable
            // Each table character is passed by code to a single-Int static method, taken from the
            // MethodLookup cache or resolved when the cache returns null.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = try {
                        var method = MethodLookup.cached(848394456)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                View.MeasureSpec.getSize(0) + 78,
                                5 - MotionEvent.axisFromString(""),
                                (10756 - Color.blue(0)).toChar(),
                                -1929568954,
                                false,
                                buildString(0, 0, 0.toByte()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps a thrown exception in InvocationTargetException,
                        // so the underlying cause is rethrown when present, and the original
                        // exception otherwise.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            var chars = CharArray(length)
            // offset plus length must not exceed the table size, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)

            // When flags is given, each position is transformed from its own character and the
            // previously decoded one. The flag byte at that index (1 or anything else) selects
            // which of two two-Int helpers is used.
            if (flags != null) {
                val decoded = CharArray(length)
                position.index = 0
                var previous = '\u0000'
                while (position.index < length) {
                    if (flags[position.index] == 1.toByte()) {
                        val current = position.index
                        val source = chars[position.index]
                        decoded[current] = try {
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 484,
                                    6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (33513 - uptime.compareTo(0L)).toChar(),
                                    1810480782,
                                    false,
                                    buildString(0, 0, 2.toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, source.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val current = position.index
                        val source = chars[position.index]
                        decoded[current] = try {
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    72 - TextUtils.getCapsMode("", 0, 0),
                                    6 - TextUtils.indexOf("", "", 0, 0),
                                    (18000 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, source.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decoded[position.index]
                    // the resolved helper moves position on to the next character
                    try {
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                459 - TextUtils.indexOf("", '0', 0, 0),
                                ExpandableListView.getPackedPositionType(0L) + 6,
                                (54379 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                -1641287252,
                                false,
                                buildString(0, 0, 1.toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, position, position)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }

            // Rotates left by rotation places. For example, with length 5 and rotation 2,
            // remainder is 3, so "abcde" becomes "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                val tempString = CharArray(length)
                System.arraycopy(chars, 0, tempString, 0, length)
                val remainder = length - rotation
                System.arraycopy(tempString, 0, chars, remainder, rotation)
                System.arraycopy(tempString, rotation, chars, 0, remainder)
            }

            // Reverses the order, so "abc" becomes "cba". This runs after rotation, and the order
            // of the two steps matters for the result.
            if (reverse) {
                val tempString = CharArray(length)
                position.index = 0
                while (position.index < length) {
                    tempString[position.index] = chars[length - position.index - 1]
                    position.index = position.index + 1
                }
                chars = tempString
            }

            // Subtracts shift from every character code. For example, with shift 3, 'd' becomes
            // 'a'. Shifting happens last, after any reversal.
            if (shift > 0) {
                position.index = 0
                while (position.index < length) {
                    chars[position.index] = chars[position.index] - ints[2]
                    position.index = position.index + 1
                }
            }

            result[0] = String(chars)
        }

        /**
         * Runs once from the companion init, before any decodeChars call.
         */
        private fun initCharTable() {
            charTable = charArrayOf()
        }

        /**
         * Builds a byte array of size 1 - 3 * byte2 and returns it decoded as ISO-8859-1. The
         * first byte is 106 - 2 * byte3, and each later byte adds the next keyBytes entry,
         * starting at index 4 - 4 * byte1.
         */
        private fun buildString(byte1: Int, byte2: Int, byte3: Byte): String {
            val tripled = byte2 * 3
            var chars = 106 - byte3 * 2
            val bytes = keyBytes
            var i = 4 - byte1 * 4
            val result = ByteArray(1 - tripled)
            val last = 0 - tripled
            var j = 0
            if (bytes == null) {
                chars += last
                i++
            }
            // last is the final index. With byte2 = 0, last is 0, so the loop writes one byte and
            // returns before reading keyBytes. For example, byte3 = 1 gives the single byte 104.
            while (true) {
                result[j] = chars.toByte()
                if (j == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                j++
                chars += bytes[i]
                i++
            }
        }
    }
}
