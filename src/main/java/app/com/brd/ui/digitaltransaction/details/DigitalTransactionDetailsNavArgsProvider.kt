/*
 * Supplies a fragment's argument bundle and fails with an IllegalStateException when the fragment
 * has none. The exception message joins a decoded prefix, the fragment's own string form and a
 * decoded suffix, all produced by the companion's decode. decode runs pairs of ints through a
 * keyed sixteen-round block routine, with parts of each round done by methods that MethodLookup
 * finds and that are called by reflection. decodeName builds the name strings handed to those
 * lookups, and the shared keySchedule and NAME_BYTES arrays feed both routines.
 */
package app.com.brd.ui.digitaltransaction.details

import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method

class DigitalTransactionDetailsNavArgsProvider(private val fragment: Fragment) :
    () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        // A non-null bundle is returned as is, so only the missing-arguments case reaches the
        // message-building code below.
        if (arguments != null) {
            return arguments
        }
        // The computed value is the count of chars decode keeps from its output, and intern()
        // returns the pooled instance of the result.
        val prefix = decode(9 - (ViewConfiguration.getJumpTapTimeout() shr 16), intArrayOf()).intern()
        val builder = StringBuilder(prefix).append(fragment)
        // compareTo yields -1, 0 or 1, so the suffix length falls between 17 and 19.
        val suffixLength = SystemClock.uptimeMillis().compareTo(0L) + 18
        val message = builder.append(decode(suffixLength, intArrayOf()).intern()).toString()
        throw IllegalStateException(message)
    }

    companion object {
        /**
         * Byte table read by decodeName; when it is null, decodeName derives its first value from
         * positions instead.
         */
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        /**
         * Key material shared by every decode call; decode maps each entry through a reflected
         * int-to-int method into local arrays and never writes the results back to this field.
         */
        private var keySchedule: IntArray? = intArrayOf()

        // Decodes an encoded string: each pair of ints is one block run through 16 keyed rounds.
        private fun decode(length: Int, encoded: IntArray): String {
            // state carries the block cursor (index) and the two 32-bit halves (left, right), and
            // is passed as an argument to the reflected calls so they can read and update it.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Two chars are produced per input int, one for its high 16 bits and one for its low
            // 16 bits.
            val out = CharArray(encoded.size * 2)

            var keys = keySchedule
            if (keys != null) {
                val transformed = IntArray(keys.size)
                for (k in keys.indices) {
                    transformed[k] = try {
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 511,
                                3 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (37198 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                1742618425,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, keys[k]) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // error; a throwable with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                }
                keys = transformed
            }
            // The !! throws NullPointerException when keySchedule is null.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)

            var source = keySchedule
            if (source != null) {
                val transformed = IntArray(source.size)
                for (k in source.indices) {
                    transformed[k] = try {
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                559 - AndroidCharacter.getMirror('0').code,
                                ExpandableListView.getPackedPositionGroup(0L) + 3,
                                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 37197).toChar(),
                                1742618425,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, source[k]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = transformed
            }
            // roundKeys gets keyCount transformed keys, the same length as keySchedule; since
            // indices 16 and 17 are read after the rounds, it must hold at least 18 entries.
            System.arraycopy(source!!, 0, roundKeys, 0, keyCount)

            state.index = 0
            // Each pass consumes two ints and writes four chars, so encoded must hold an even
            // number of ints for the read at state.index + 1 to stay in range.
            while (state.index < encoded.size) {
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // Rejoining the high and low chars rebuilds the original 32-bit value, e.g.
                // 0x00410042 splits into 0x0041 and 0x0042 and joins back to 0x00410042.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Reversing here and again once the block is done means the rounds read the keys
                // in reversed order while each block starts from the original order.
                IntArrayUtils.reverse(roundKeys)
                for (round in 0 until 16) {
                    // Each round mixes the left half with one round key, feeds it through mix and
                    // the reflected call, then shifts right into left and the call's result into
                    // right.
                    state.left = state.left xor roundKeys[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val next = try {
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                TextUtils.indexOf("", '0') + 536,
                                3 - ExpandableListView.getPackedPositionType(0L),
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                -65845012,
                                false,
                                decodeName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The last round's swap is undone, then keys 16 and 17 are folded into the halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr takes the high 16 bits without sign extension, and toChar keeps the low 16.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.reverse(roundKeys)
                // Output offset is twice the input index, so the block at index 2 fills out[4] to
                // out[7].
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // The reflected call moves state.index on to the next block.
                try {
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolve(
                            threadTime.compareTo(-1L) + 23,
                            elapsedNanos.compareTo(0L) + 5,
                            (10249 - packedPosition.compareTo(0L)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned; a length above out.size makes the String
            // constructor throw IndexOutOfBoundsException.
            return String(out, 0, length)
        }

        /**
         * Builds a string of 1 - 3*s1 bytes: the first byte comes from b + 100, and each later
         * byte subtracts the next NAME_BYTES entry from the running value. With s1 = 0 the array
         * has one byte and the loop returns on its first pass, before NAME_BYTES is read.
         */
        private fun decodeName(b: Byte, s: Short, s1: Short): String {
            val i = s1 * 3
            val source = NAME_BYTES
            var pos = 3 - s * 3
            var value = b + 100
            val result = ByteArray(1 - i)
            val last = 0 - i
            var index = 0
            if (source == null) {
                // With no byte table the start value becomes pos + 3*s1, since last is -3*s1.
                value = pos + -last
            }
            while (true) {
                // toByte keeps only the low 8 bits of the running value.
                result[index] = value.toByte()
                val nextIndex = index + 1
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // pos advances before the read, so the first table entry used is at 4 - 3*s.
                pos++
                value += -source!![pos]
                index = nextIndex
            }
        }
    }
}
