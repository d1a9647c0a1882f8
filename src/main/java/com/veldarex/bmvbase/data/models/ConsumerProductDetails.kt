/*
 * Holds the four string fields of a response bound by Gson SerializedName keys and exposes them
 * through getters, componentN operators, copy, equals, hashCode and toString. Each of these
 * members also advances two shared companion counters, stateLow and stateHigh, kept in 0..127 by
 * modulo 128. Because the counters are shared, the branch a call takes depends on the calls made
 * before it across all instances. toString builds its text from labels produced by decodeString,
 * which maps input entries through a remapped charTable and a seed that are both obtained from
 * reflectively resolved methods. decodeText supplies string arguments for some of those method
 * lookups.
 */
package com.veldarex.bmvbase.data.models

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The constructor parameters are private and filled by Gson from the JSON keys named in
 * SerializedName; sessionId and token are typed nullable, while response and strReturnMessage are
 * not.
 */
class ConsumerProductDetails(
    @SerializedName("Response") private val responseField: String,
    @SerializedName("sessionId") private val sessionIdField: String?,
    @SerializedName("token") private val tokenField: String?,
    @SerializedName("strReturnMessage") private val strReturnMessageField: String
) {
    val response: String
        get() {
            // The counter is read from stateHigh and the sum modulo 128 is stored into stateLow;
            // for example, stateHigh 1 gives counter 6 and stateLow 6.
            val counter = stateHigh + 5
            stateLow = counter % 128
            val value = responseField
            if (counter % 2 != 0) {
                28 / 0
            }
            return value
        }

    val sessionId: String?
        get() {
            val counter = stateLow + 41
            stateHigh = counter % 128
            val value = sessionIdField
            if (counter % 2 == 0) {
                46 / 0
            }
            return value
        }

    val token: String?
        get() {
            // The two counters are updated in sequence: stateHigh from stateLow plus 65, then
            // stateLow from the new stateHigh plus 93. For example, stateLow 0 makes stateHigh 65
            // and stateLow 158 % 128 = 30.
            val counter = stateLow + 65
            stateHigh = counter % 128
            val value = tokenField
            val next = stateHigh + 93
            stateLow = next % 128
            return value
        }

    val strReturnMessage: String
        get() {
            // For example, stateLow 0 gives stateHigh 97 and next 220, so stateLow becomes 92.
            val counter = stateLow + 97
            stateHigh = counter % 128
            val value = strReturnMessageField
            val next = stateHigh + 123
            stateLow = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    companion object {
        private const val keyOffset = 68
        /**
         * decodeText adds these entries to its running value for every byte after the first.
         */
        private val decodeTable: ByteArray? = byteArrayOf()
        /**
         * These are the source characters for decodeString; each is remapped through a reflective
         * call into a local copy, so this field itself is never reassigned there.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * This value passes through a reflective method to produce the seed that decodeString
         * subtracts from every output character.
         */
        private var seedValue = 2083946430
        /**
         * While this is true, decodeString takes the byte-array path and returns before the char
         * and int paths.
         */
        private val useByteInput = true
        private val useCharInput = true

        // Counters driving the inserted parity checks
        private var toggleLow = 0
        private var toggleHigh = 1
        /**
         * The accessors, equals, hashCode, copy and toString advance stateLow and stateHigh; only
         * decodeString writes toggleLow and toggleHigh.
         */
        private var stateLow = 0
        private var stateHigh = 1

        // Decodes an obfuscated string: input entries are read in reverse and mapped through the char table
        private fun decodeString(
            bytes: ByteArray?,
            ints: IntArray?,
            offset: Int,
            chars: CharArray?,
            out: Array<Any?>,
        ) {
            // IntPair carries the loop length and index, and it is passed as both arguments of the
            // per-character reflective call, so that call can read and move the position.
            val state = IntPair()
            var table = charTable
            if (table != null) {
                var counter = toggleLow + 121
                toggleHigh = counter % 128
                val decoded = CharArray(table.size)
                var index = 0
                while (index < table.size) {
                    decoded[index] = try {
                        // The method is fetched from a cache by numeric id and is resolved from
                        // the listed arguments only when the cache returns null.
                        var method = MethodLookup.cachedMethod(884647761)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                48 - Drawable.resolveOpacity(0, 0),
                                5 - Process.getGidForName(""),
                                TextUtils.indexOf("", "", 0).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions in InvocationTargetException; rethrowing the
                        // cause surfaces the original exception and falls back to the wrapper when
                        // there is no cause.
                        throw e.cause ?: e
                    }
                    index++
                    counter = toggleLow + 105
                    toggleHigh = counter % 128
                }
                // Later indexing uses this remapped local copy rather than charTable.
                table = decoded
            }
            // The seed is computed once per call and applies to every character in the output.
            val seed = try {
                var method = MethodLookup.cachedMethod(-527748713)
                if (method == null) {
                    method = MethodLookup.resolveMethod(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 535,
                        3 - Color.green(0),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        1592218633,
                        false,
                        decodeText(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, seedValue) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                val counter = toggleLow + 69
                toggleHigh = counter % 128
                // bytes is force-unwrapped, so a null array throws NullPointerException on this
                // path.
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Entries are read from last to first: position i takes bytes[length-1-i],
                    // adds offset to index the table, and subtracts seed from that character's
                    // code. For example, with length 3, index 0 reads bytes[2].
                    decoded[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + offset].code - seed).toChar()
                    // state.index is not incremented in this loop, so progress depends on the
                    // invoked method updating state.
                    try {
                        var method = MethodLookup.cachedMethod(-986271398)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                TextUtils.indexOf("", "", 0, 0) + 296,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                2069550276,
                                false,
                                decodeText(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result is handed back through out[0] instead of a return value.
                out[0] = String(decoded)
                return
            }
            if (useCharInput) {
                // This path makes the same reverse walk as the byte path, but the table index is
                // the char's code minus offset.
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table!![chars[state.length - 1 - state.index].code - offset].code - seed).toChar()
                    try {
                        var method = MethodLookup.cachedMethod(-986271398)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodLookup.resolveMethod(
                                295 - TextUtils.lastIndexOf("", '0', 0),
                                7 - elapsedRealtime.compareTo(0L),
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                2069550276,
                                false,
                                decodeText(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // This path walks the int entries in reverse, using each entry minus offset as the
            // index, and unlike the other two paths it advances state.index itself.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val counter = toggleHigh + 121
                toggleLow = counter % 128
                decoded[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - seed).toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        // Builds a short string from the running sum of the decode table entries
        private fun decodeText(i: Int, b: Byte, i1: Int): String {
            // The first output byte is 116 - i1*4, and each later byte adds decodeTable[position]
            // to the running value, with position starting at 4 - i*3. The output length is b*2+1,
            // so b = 0 writes a single byte and reads no table entry.
            var value = 116 - i1 * 4
            var position = 4 - i * 3
            val table = decodeTable
            val last = b * 2
            val result = ByteArray(last + 1)
            var index = -1
            // With no table, the start value becomes position + last and position moves on. The
            // loop then force-unwraps the table, so it finishes without a table read only when
            // last is 0.
            if (table == null) {
                value = position + last
                position++
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // Under ISO-8859-1 each byte maps to exactly one char.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += table!![position]
                position++
            }
        }
    }

    override fun toString(): String {
        val response = responseField
        val sessionId = sessionIdField
        val token = tokenField
        val strReturnMessage = strReturnMessageField
        val beforeResponse = arrayOfNulls<Any>(1)
        // toString interleaves four decoded labels with the raw fields, then appends a decoded
        // suffix from a one-byte input. A null sessionId or token is appended as the text null by
        // StringBuilder.
        decodeString(byteArrayOf(), null, (ViewConfiguration.getFadingEdgeLength() shr 16) + 127, null, beforeResponse)
        val builder = StringBuilder((beforeResponse[0] as String).intern()).append(response)
        val beforeSessionId = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, TextUtils.getOffsetBefore("", 0) + 127, null, beforeSessionId)
        builder.append((beforeSessionId[0] as String).intern()).append(sessionId)
        val beforeToken = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, 127 - Color.alpha(0), null, beforeToken)
        builder.append((beforeToken[0] as String).intern()).append(token)
        val beforeReturnMessage = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, 127 - (ViewConfiguration.getWindowTouchSlop() shr 8), null, beforeReturnMessage)
        builder.append((beforeReturnMessage[0] as String).intern()).append(strReturnMessage)
        val suffix = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(-101), null, 127 - KeyEvent.keyCodeFromString(""), null, suffix)
        val result = builder.append((suffix[0] as String).intern()).toString()
        val counter = stateLow + 93
        stateHigh = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun hashCode(): Int {
        var counter = stateHigh + 51
        stateLow = counter % 128
        val responseHash = responseField.hashCode()
        val sessionIdHash: Int
        if (sessionIdField == null) {
            sessionIdHash = 0
        } else {
            sessionIdHash = sessionIdField.hashCode()
            counter = stateHigh + 37
            stateLow = counter % 128
        }
        // This is the usual 31-multiplier combination in field order, with null sessionId or token
        // contributing 0. For example, hashes r, 0, 0 and m give ((r*31)*31)*31 + m.
        return ((responseHash * 31 + sessionIdHash) * 31 + (tokenField?.hashCode() ?: 0)) * 31 +
            strReturnMessageField.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        stateLow = (stateHigh + 121) % 128

        // The identity check short-circuits before the type and field comparisons.
        if (this === other) return true

        if (other !is ConsumerProductDetails) {
            return false
        }

        // Fields are compared in declaration order with ==, which handles null for sessionId and
        // token; a differing response falls through to false.
        if (responseField == other.responseField) {
            if (sessionIdField != other.sessionIdField) {
                stateHigh = (stateLow + 47) % 128
                return false
            }

            if (tokenField != other.tokenField) {
                return false
            }

            if (strReturnMessageField == other.strReturnMessageField) {
                val counter = stateHigh + 101
                stateLow = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                return true
            }

            val counter = stateHigh + 71
            stateLow = counter % 128
            if (counter % 2 != 0) {
                return true
            }
        }

        return false
    }

    /**
     * The defaults take this instance's fields, so copy(token = t) keeps the other three values
     * unchanged.
     */
    fun copy(
        response: String = responseField,
        sessionId: String? = sessionIdField,
        token: String? = tokenField,
        strReturnMessage: String = strReturnMessageField
    ): ConsumerProductDetails {
        val details = ConsumerProductDetails(response, sessionId, token, strReturnMessage)
        val counter = stateLow + 35
        stateHigh = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return details
    }

    /**
     * Destructuring maps component1 to response, component2 to sessionId, component3 to token and
     * component4 to strReturnMessage, and each of these also advances the shared counters.
     */
    operator fun component4(): String {
        var counter = stateHigh
        val check = counter + 41
        stateLow = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        val value = strReturnMessageField
        // counter still holds the stateHigh read on entry, so stateLow ends as that value plus 75
        // modulo 128, overwriting the earlier write; for example, stateHigh 1 leaves stateLow at
        // 76.
        counter += 75
        stateLow = counter % 128
        return value
    }

    operator fun component3(): String? {
        val counter = stateHigh + 107
        var next = counter % 128
        stateLow = next
        val value: String?
        if (counter % 2 != 0) {
            value = tokenField
            41 / 0
        } else {
            value = tokenField
        }
        // next is the stateLow just stored, so stateHigh becomes that value plus 81 modulo 128.
        next += 81
        stateHigh = next % 128
        return value
    }

    operator fun component2(): String? {
        val counter = stateLow
        // Both writes go to stateHigh, so only the second remains, which is the entry stateLow
        // plus 125 modulo 128.
        stateHigh = (counter + 33) % 128
        val value = sessionIdField
        val check = counter + 125
        stateHigh = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    operator fun component1(): String {
        var counter = stateHigh
        val check = counter + 5
        stateLow = check % 128
        val value: String
        if (check % 2 != 0) {
            value = responseField
            21 / 0
        } else {
            value = responseField
        }
        // This step works like component4: stateLow ends as the entry stateHigh plus 31 modulo
        // 128, replacing the value set by the check above.
        counter += 31
        stateLow = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }
}
