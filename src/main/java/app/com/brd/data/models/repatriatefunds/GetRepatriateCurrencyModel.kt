/*
 * Holds the repatriation currency response that Gson fills from the JSON keys Response,
 * errorMessage and currencies, and builds its text form from literal pieces rebuilt at runtime.
 * toString calls decode four times. Each call fills a one-slot array with a piece of text, and the
 * pieces are joined with the three field values. decode relies on encodedTable and encodedWidth,
 * which the companion's init block sets through initTables before any call, and on helper methods
 * fetched through MethodLookup whose names come from decodeName. An exception thrown inside a
 * reflective call is rethrown as its cause when it has one.
 */
package app.com.brd.data.models.repatriatefunds

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * All three fields are nullable and stay null when the JSON omits their key; string concatenation
 * in toString then prints null for that field.
 */
data class GetRepatriateCurrencyModel(
    @SerializedName("Response")
    val response:String?,
    @SerializedName("errorMessage")
    val strReturnMessage:String?,
    @SerializedName("currencies")
    val list: List<String>?
){
    /**
     * Output order is piece, response, piece, strReturnMessage, piece, list, piece, and list is
     * printed through List.toString.
     */
    override fun toString(): String {
        val responseValOut = arrayOfNulls<Any>(1)
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the offset byte is
        // 57, and while the platform value stays below 65536 the shift yields 0 and the length is
        // 36.
        decode(
            charArrayOf(),
            36 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            (TextUtils.indexOf("", '0', 0) + 58).toByte(),
            responseValOut
        )
        // The cast relies on decode writing a String into slot 0, which it does whenever it
        // returns normally; intern makes equal pieces share one instance.
        val responseVal = (responseValOut[0] as String).intern()

        val responseMessageOut = arrayOfNulls<Any>(1)
        decode(
            charArrayOf(),
            TextUtils.indexOf("", "", 0) + 19,
            ((KeyEvent.getMaxKeyCode() shr 16) + 46).toByte(),
            responseMessageOut
        )
        val responseMessage = (responseMessageOut[0] as String).intern()

        val response1Out = arrayOfNulls<Any>(1)
        decode(
            charArrayOf(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 7,
            (118 - View.resolveSize(0, 0)).toByte(),
            response1Out
        )
        val response1 = (response1Out[0] as String).intern()

        val suffixOut = arrayOfNulls<Any>(1)
        // The clock is read once so the sign test below sees one value; a positive reading gives
        // an offset of 72 - 1 = 71.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        decode(
            charArrayOf('\u35fa'),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1,
            (72 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toByte(),
            suffixOut
        )
        val suffix = (suffixOut[0] as String).intern()

        return responseVal + response + responseMessage + strReturnMessage + response1 + list + suffix
    }

    companion object {
        /**
         * decode never uses this char as a width directly; it passes its code through the resolved
         * helper and uses that helper's result as the table width.
         */
        private var encodedWidth: Char = 0.toChar()
        /**
         * When this is null decode skips the table mapping step, and initTables replaces it with a
         * fresh array.
         */
        private var encodedTable: CharArray? = null
        /**
         * Holds the step bytes that decodeName adds to its running value.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Runs when the companion is first loaded, so the table and width are set before toString
         * can reach decode.
         */
        init {
            initTables()
        }

        /**
         * Calling this again resets both fields to the same starting values.
         */
        internal fun initTables() {
            encodedTable = charArrayOf()
            encodedWidth = '\u0cf3'
        }

        // Decodes an obfuscated string with a pair-substitution table whose helpers are resolved at runtime.
        private fun decode(input: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            // Holds the pair index, the two chars and the row and column values; the helpers
            // receive it as arguments, and later steps read its row and column fields after those
            // calls.
            val state = ParsedFields()
            var table = encodedTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    decoded[index] = try {
                        // The cached method is tried first under the same key that the width step
                        // uses, so both steps share one helper; lookupMethod resolves it only on a
                        // cache miss.
                        var method = MethodLookup.cachedMethod(1367257159)
                        if (method == null) {
                            method = MethodLookup.lookupMethod(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 320,
                                (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                (TextUtils.getOffsetAfter("", 0) + 3213).toChar(),
                                -283978279,
                                false,
                                decodeName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the exception a reflective invoke wraps around the helper's own
                        // failure, so callers see the original exception.
                        throw e.cause ?: e
                    }
                }
                // Only the local copy is replaced, and encodedTable keeps its raw entries, so
                // every decode call repeats this mapping.
                table = decoded
            }

            val width: Int = try {
                var method = MethodLookup.cachedMethod(1367257159)
                if (method == null) {
                    // If the thread time is above -1 the second argument is 7 - 1 = 6. A child
                    // position packed for group 0 has its sign bit set and is negative, so the
                    // char is 3212 + 1 = 3213. Both values match the lookup in the table step.
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = MethodLookup.lookupMethod(
                        320 - (ViewConfiguration.getScrollBarSize() shr 8),
                        7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                        (3212 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                        -283978279,
                        false,
                        decodeName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                ((method as Method).invoke(null, encodedWidth.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // With an odd length such as 5, pairLength becomes 4 and result[4] is input[4] minus
            // the offset, which leaves four chars to handle in pairs.
            val result = CharArray(length)
            val pairLength: Int
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (input[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }

            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.firstChar = input[state.index]
                    state.secondChar = input[state.index + 1]
                    // A pair of equal chars skips the table and has the offset subtracted from
                    // each char.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - offset).toChar()
                        result[state.index + 1] = (state.secondChar.code - offset).toChar()
                    } else {
                        // The helper gets the shared state and the width, and its int result is
                        // compared with secondColumn to choose one of the three cases below.
                        val lookupResult: Int = try {
                            var method = MethodLookup.cachedMethod(-171403031)
                            if (method == null) {
                                method = MethodLookup.lookupMethod(
                                    112 - TextUtils.indexOf("", "", 0, 0),
                                    Color.blue(0) + 6,
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    1269103991,
                                    false,
                                    decodeName(0, 0, 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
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

                        // When the helper's result equals the second column, the first char comes
                        // from the index the second helper returns and the second char comes from
                        // its own row and column.
                        if (lookupResult == state.secondColumn) {
                            val sameColumnIndex: Int = try {
                                var method = MethodLookup.cachedMethod(-269196218)
                                if (method == null) {
                                    method = MethodLookup.lookupMethod(
                                        302 - ExpandableListView.getPackedPositionType(0L),
                                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                                        (TextUtils.lastIndexOf("", '0', 0, 0) + 17107).toChar(),
                                        1368916440,
                                        false,
                                        decodeName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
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
                            // With a width of 5, a secondRow of 2 and a secondColumn of 3, the
                            // index is 2 * 5 + 3 = 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![sameColumnIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Moves both columns one place left and wraps at the edge; adding
                            // width - 1 keeps the value non-negative, so column 0 with a width of
                            // 5 gives (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Both chars keep their own rows and take each other's columns.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair; pairLength is even, so the loop never reads past it.
                    state.index += 2
                }
            }

            // Applies to every char, including an odd last char that was handled outside the pair
            // loop.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // The result is returned through the caller's one-slot array, not as a return value.
            out[0] = String(result)
        }

        /**
         * Builds size = lengthSeed * 2 + 1 bytes. The first byte is 120 - start, and each later
         * byte adds the next step from nameBytes, starting at seed * 3 + 4. Every call here passes
         * lengthSeed 0, so the loop returns one char without reading nameBytes.
         */
        private fun decodeName(seed: Short, lengthSeed: Byte, start: Byte): String {
            val source = nameBytes
            var value = 120 - start
            val size = lengthSeed * 2 + 1
            var position = seed * 3 + 4
            val bytes = ByteArray(size)
            var count = 0
            while (true) {
                val next = count + 1
                bytes[count] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 turns each byte into exactly one char, so the name length equals
                    // size.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = source[position]
                position++
                count = next
                // value is an Int and can go beyond the byte range; toByte keeps only its low
                // eight bits when the next byte is stored.
                value += step
            }
        }
    }
}
