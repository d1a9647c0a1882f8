/*
 * A Gson-mapped data class holds a response, an optional session id and token, and a return
 * message, with hand-written equality, hashing and text form. toString joins the four fields with
 * separator strings that the companion's decrypt builds at run time from int arrays and a key.
 * decrypt looks up helper methods through MethodCache and invokes them by reflection, with
 * decodeName supplying the name passed to MethodCache.resolve. One CipherState per call carries
 * the block index and the two block halves between decrypt and those helpers.
 */
package app.com.brd.data.models.bmv

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import guard.CipherState
import guard.MethodCache
import java.lang.reflect.Method

    /**
     * Each property is filled from the JSON key in its SerializedName; only sessionId and token
     * may be null.
     */
    data class ConsumerProductDetails(
            @SerializedName("Response")
            val response: String,
            @SerializedName("sessionId")
            val sessionId: String?,
            @SerializedName("token")
            val token: String?,
            @SerializedName("strReturnMessage")
            val strReturnMessage: String) {

        override fun toString(): String {
            // Each separator is decoded with a length taken from an arithmetic expression over
            // platform calls, and intern returns the canonical instance of the decoded text.
            val header = decrypt(32 - TextUtils.getCapsMode("", 0, 0), intArrayOf()).intern()
            // StringBuilder.append writes the text "null" for a null sessionId or token, so
            // toString never fails on the optional fields.
            return StringBuilder(header).append(response)
                .append(decrypt(ExpandableListView.getPackedPositionGroup(0L) + 12, intArrayOf()).intern()).append(sessionId)
                .append(decrypt(Gravity.getAbsoluteGravity(0, 0) + 8, intArrayOf()).intern()).append(token)
                .append(decrypt(18 - TextUtils.lastIndexOf("", '0', 0, 0), intArrayOf()).intern()).append(strReturnMessage)
                .append(decrypt(-(KeyEvent.getModifierMetaStateMask().toByte()), intArrayOf(637072758, -285727059)).intern())
                .toString()
        }

        /**
         * Folds the four field hashes with multiplier 31, using 0 for a null field; with response
         * hash h and the rest null or zero, the result is 31*31*31*h. The fields match those that
         * equals compares, so equal objects hash alike.
         */
        override fun hashCode(): Int {
            var result = response.hashCode()
            result = 31 * result + (sessionId?.hashCode() ?: 0)
            result = 31 * result + (token?.hashCode() ?: 0)
            result = 31 * result + strReturnMessage.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConsumerProductDetails) return false

            // Kotlin != on these strings is null-aware, so two null sessionIds or tokens count as
            // equal.
            if (response != other.response) return false
            if (sessionId != other.sessionId) return false
            if (token != other.token) return false
            return strReturnMessage == other.strReturnMessage
        }

        companion object {
            /**
             * Byte table that decodeName reads as successive offsets.
             */
            private val NAME_BYTES = byteArrayOf()
            /**
             * Key material that decrypt passes through the key transform before any round uses it.
             */
            private val cipherKey = intArrayOf()

            // Decodes an encrypted string: each pair of ints is one block run through 16 rounds
            // with the transformed key, and the first `length` chars of the result are kept.
            private fun decrypt(length: Int, data: IntArray): String {
                // Shared with every reflective call below, which read and update its index and
                // halves.
                val state = CipherState()
                val block = CharArray(4)
                // Each int yields two 16-bit chars, so the output holds twice as many chars as
                // there are ints.
                val out = CharArray(data.size * 2)

                // The key goes through the key transform twice; only the second result is used.
                val firstPass = IntArray(cipherKey.size)
                for (i in cipherKey.indices) {
                    firstPass[i] = try {
                        // A cache hit returns the stored Method; on a miss, resolve is given
                        // numeric arguments, a char, an id and the name from decodeName. The
                        // Method is then invoked with a null receiver, as a static method.
                        var method = MethodCache.lookup(-642622809)
                        if (method == null) {
                            method = MethodCache.resolve(511 - TextUtils.getOffsetAfter("", 0), 3 - View.resolveSize(0, 0),
                                (37198 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(), 1742618425,
                                false, decodeName(1, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, cipherKey[i]) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception, so its cause is rethrown in
                        // place of the wrapper.
                        throw e.cause ?: e
                    }
                }
                val key = IntArray(firstPass.size)
                val secondPass = IntArray(cipherKey.size)
                for (i in cipherKey.indices) {
                    secondPass[i] = try {
                        var method = MethodCache.lookup(-642622809)
                        if (method == null) {
                            val scale = TypedValue.complexToFloat(0)
                            method = MethodCache.resolve((ViewConfiguration.getScrollDefaultDelay() shr 16) + 511,
                                3 - (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1),
                                (37198 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(), 1742618425,
                                false, decodeName(1, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, cipherKey[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the second pass's output is copied into key.
                System.arraycopy(secondPass, 0, key, 0, firstPass.size)

                state.index = 0
                // Each block reads data at index and index + 1, and the loop ends only once the
                // call at the bottom of the body has moved state.index to data.size or beyond.
                while (state.index < data.size) {
                    // Splits each int into its high and low 16 bits, then rejoins them; for
                    // example 0x00010002 gives chars 0x0001 and 0x0002, and left becomes
                    // 0x00010002 again.
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // prepareKey is also called after the rounds, so every block starts and ends
                    // with the same call on key.
                    CipherState.prepareKey(key)
                    // Sixteen Feistel-style rounds: left is mixed with the round key, the
                    // reflective call derives the new right half from it and the shared state, and
                    // the old right half moves to left.
                    for (round in 0 until 16) {
                        state.left = state.left xor key[round]
                        val mixed = CipherState.mix(state.left)
                        val next = try {
                            var method = MethodCache.lookup(1115630962)
                            if (method == null) {
                                method = MethodCache.resolve((ViewConfiguration.getFadingEdgeLength() shr 16) + 535,
                                    3 - ExpandableListView.getPackedPositionType(0L), TextUtils.getTrimmedLength("").toChar(),
                                    -65845012, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                    }
                    // Swaps the halves once more and then applies key entries 16 and 17, so key
                    // must have at least 18 entries.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor key[16]
                    state.left = state.left xor key[17]
                    // ushr keeps sign bits out of the high char, and toChar keeps only the low 16
                    // bits.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    CipherState.prepareKey(key)
                    // A block read at data index i is written to out positions 2i through 2i+3.
                    out[state.index * 2] = block[0]
                    out[state.index * 2 + 1] = block[1]
                    out[state.index * 2 + 2] = block[2]
                    out[state.index * 2 + 3] = block[3]
                    // Moves the state on to the next block.
                    try {
                        var method = MethodCache.lookup(-286704317)
                        if (method == null) {
                            method = MethodCache.resolve(24 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (ExpandableListView.getPackedPositionGroup(0L) + 10249).toChar(), 1350916317,
                                false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Keeps only the first length chars; a length larger than out throws.
                return String(out, 0, length)
            }

            // Builds a short name from the byte table, one char per byte.
            private fun decodeName(base: Short, count: Byte, start: Short): String {
                // The first output char is 101 minus base, and each later char adds the next table
                // byte to the one before.
                var index = 4 - start * 3
                var value = 101 - base
                val span = count * 3
                val table = NAME_BYTES
                val out = ByteArray(1 - span)
                val last = 0 - span
                var pos = 0
                while (true) {
                    out[pos] = value.toByte()
                    // The loop stops when pos reaches minus count times three; with count 0 it
                    // returns one char without reading the table.
                    if (pos == last) {
                        // Masking with 0xff reads each byte as an unsigned char code from 0 to
                        // 255.
                        return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                    }
                    val step = table[index]
                    pos++
                    value += step
                    index++
                }
            }
        }
}
