/*
 * Holds the three nullable fields Gson maps from a QR verification response, with value-based
 * equals and hashCode over all three. Its toString builds its text by alternating labels with the
 * field values, and each label is produced at runtime by decipher. decipher first maps the shared
 * table through a method resolved by reflection and finds the grid width from keyChar. It then
 * decodes the source characters two at a time against that grid. The companion's init fills the
 * table and key before any call, so decipher depends on that load order.
 */
package app.com.brd.data.models.paymentsmodels

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.ParsedFields

data class VerifyQRString (

    @SerializedName("Response")
    val response: String?,

    @SerializedName("strReturnMessage")
    val message: String?,

    @SerializedName("QRId")
    val qrId: String?
){
    /**
     * Four labels are built in turn, each from a source array, a length and a shift computed from
     * platform calls; the labels are interned and joined with response, message and qrId in
     * declaration order.
     */
    override fun toString(): String {
        val response = this.response
        val message = this.message
        val qrId = this.qrId

        val prefixChars = charArrayOf()
        val prefixLength = KeyEvent.normalizeMetaState(0) + 24
        val prefixShift = (View.resolveSize(0, 0) + 15).toByte()
        val prefixOut = arrayOfNulls<Any>(1)
        decipher(prefixChars, prefixLength, prefixShift, prefixOut)
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(response)

        val messageChars = charArrayOf()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // The sign of the elapsed CPU time (-1, 0 or 1) is added to 9, so the length is 8, 9 or
        // 10; a positive CPU time gives 10.
        val messageLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 9
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // Likewise 36 minus the sign of the realtime clock, so a positive reading gives a shift of
        // 35.
        val messageShift =
            (36 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toByte()
        val messageOut = arrayOfNulls<Any>(1)
        decipher(messageChars, messageLength, messageShift, messageOut)
        builder.append((messageOut[0] as String).intern()).append(message)

        val qrIdChars = charArrayOf()
        // Any double-tap timeout below 65536 ms shifts down to 0, which gives a length of 7.
        val qrIdLength = 7 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val qrIdShift = ((ViewConfiguration.getEdgeSlop() shr 16) + 100).toByte()
        val qrIdOut = arrayOfNulls<Any>(1)
        decipher(qrIdChars, qrIdLength, qrIdShift, qrIdOut)
        builder.append((qrIdOut[0] as String).intern()).append(qrId)

        // The suffix source holds a single char, and the length is 1 whenever the double-tap
        // timeout is below 65536 ms.
        val suffixChars = charArrayOf('\u35e0')
        val suffixLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1
        // complexToFloat(0) has a zero mantissa, so it yields 0.0f, the sign term is 0 and the
        // shift is 45.
        val complexToFloat = TypedValue.complexToFloat(0)
        val suffixShift =
            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 45).toByte()
        val suffixOut = arrayOfNulls<Any>(1)
        decipher(suffixChars, suffixLength, suffixShift, suffixOut)
        return builder.append((suffixOut[0] as String).intern()).toString()
    }

    /**
     * Combines the field hashes with multiplier 31, counting null as 0, so an instance with all
     * three fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (qrId?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields are compared by value in declaration order, and an identical reference returns true
     * at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyQRString) return false
        if (response != other.response) return false
        if (message != other.message) return false
        if (qrId != other.qrId) return false
        return true
    }

    private companion object {
        /**
         * Its code is passed to the reflected method that derives the grid width in decipher;
         * initTables sets it.
         */
        private var keyChar: Char = '\u0000'

        /**
         * The table for the digraph lookups; when it is null, decipher skips the mapping step.
         */
        private var encodedChars: CharArray? = null

        private val encodedBytes: ByteArray? = byteArrayOf()

        /**
         * Runs once when the companion loads, so the table and key are already set by the first
         * decipher call.
         */
        init {
            initTables()
        }

        private fun initTables() {
            encodedChars = charArrayOf()
            keyChar = '\u0cf3'
        }

        /**
         * Builds a byte array of length 1 - 3*count in which the first byte is start + 117
         * truncated to a byte and each later byte adds the next entry of encodedBytes, beginning
         * at index 4 - 4*indexBase. The loop ends when index reaches -3*count.
         */
        private fun decodeString(indexBase: Byte, start: Int, count: Short): String {
            val data = encodedBytes
            val scaled = count * 3
            var current = start + 117
            var dataIndex = 4 - indexBase * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            // A null data array moves the read index and lowers the starting value by 3*count
            // before the loop.
            if (data == null) {
                dataIndex++
                current += last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = current.toByte()
                val next = index + 1
                if (index == last) {
                    // Each byte becomes a char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = data!![dataIndex]
                dataIndex++
                current += step
                index = next
            }
        }

        // Digraph substitution over the table in encodedChars; the result is stored in out[0].
        private fun decipher(source: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // The state carries the current position, the two chars of the current pair and their
            // rows and columns; the reflected helpers take it as arguments.
            val state = ParsedFields()
            var table = encodedChars
            // Each table char is passed through the reflected method and the result replaces the
            // table only locally, so encodedChars itself is left unchanged.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                var index = 0
                while (index < size) {
                    val tableChar = table[index]
                    val mappedChar = try {
                        // A method cached under this id is reused, and only on a cache miss is it
                        // resolved from the computed arguments and the decoded name; it is invoked
                        // statically with a null receiver.
                        var method: Any? = MethodLookup.getCachedMethod(1367257159)
                        if (method == null) {
                            val first: Byte = 0
                            val second = (first + 2).toByte()
                            method = MethodLookup.resolveMethod(
                                320 - (KeyEvent.getMaxKeyCode() shr 16),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                                (TextUtils.indexOf("", '0') + 3214).toChar(),
                                -283978279,
                                false,
                                decodeString(first, second.toInt(), (second - 2).toShort()),
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, tableChar.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper's cause so the caller sees the underlying
                        // exception rather than the invocation wrapper.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                    index++
                }
                table = mapped
            }

            // The grid width is obtained by passing keyChar's code through the same cached method;
            // every row and column calculation below divides the table by this width.
            val width = try {
                var method: Any? = MethodLookup.getCachedMethod(1367257159)
                if (method == null) {
                    val first: Byte = 0
                    val second = (first + 2).toByte()
                    method = MethodLookup.resolveMethod(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 320,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                        (3212 - TextUtils.lastIndexOf("", '0')).toChar(),
                        -283978279,
                        false,
                        decodeString(first, second.toInt(), (second - 2).toShort()),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                }
                ((method as Method).invoke(null, keyChar.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves the last char without a partner, so it only has the shift
            // subtracted. For length 5, pairEnd is 4, the pairs are (0,1) and (2,3), and index 4
            // is handled here.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (source[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.position = 0
                while (state.position < pairEnd) {
                    state.firstChar = source[state.position]
                    state.secondChar = source[state.position + 1]
                    // A pair of equal chars skips the grid and has the shift subtracted from each
                    // char.
                    if (state.firstChar == state.secondChar) {
                        result[state.position] = (state.firstChar.code - shift).toChar()
                        result[state.position + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // The pair branch depends on whether this helper's result equals
                        // state.secondColumn.
                        val column = try {
                            var method: Any? = MethodLookup.getCachedMethod(-171403031)
                            if (method == null) {
                                val first: Byte = 0
                                val second = first
                                method = MethodLookup.resolveMethod(
                                    111 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                                    (TextUtils.indexOf("", '0') + 1).toChar(),
                                    1269103991,
                                    false,
                                    decodeString(first, second.toInt(), second.toShort()),
                                    arrayOf(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            // In this branch the first index comes from a reflected helper and the
                            // second is computed as row * width + column; for example, width 5,
                            // row 2 and column 3 give 13.
                            val firstIndex = try {
                                var method: Any? = MethodLookup.getCachedMethod(-269196218)
                                if (method == null) {
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val first: Byte = 0
                                    val second = (first + 3).toByte()
                                    method = MethodLookup.resolveMethod(
                                        MotionEvent.axisFromString("") + 303,
                                        6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                        (TextUtils.indexOf("", '0', 0, 0) + 17107).toChar(),
                                        1368916440,
                                        false,
                                        decodeString(first, second.toInt(), (second - 3).toShort()),
                                        arrayOf(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left, wrapping around.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else {
                            // Rectangle: the columns are swapped.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    // Moves on to the next pair, so position stays even and stops at pairEnd.
                    state.position += 2
                }
            }
            // Every output char is XOR-ed with 0x359a, including the odd tail and the equal-pair
            // chars, so this step runs after all the branches above.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The text is handed back through out[0] because the method returns nothing; toString
            // reads it from there and casts it to String.
            out[0] = String(result)
        }
    }
}
