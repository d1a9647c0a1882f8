/*
 * Builds the navigation directions that move from the cheque front screen to the back camera
 * screen, with a ChequeSession as the only argument. The public companion factory wraps the
 * session in a private NavDirections implementation. Its actionId returns the stored navigation
 * action id, and its arguments getter puts the session into a Bundle as a Parcelable or a
 * Serializable, whichever interface ChequeSession implements. Bundle keys and message text are
 * produced at runtime by the inner companion's decode routine, a 16-round block transform over
 * packed int pairs whose helper methods are found reflectively through MethodLookup. Most members
 * also update the shared stepCounter and checkCounter, and several throw depending on their
 * parity.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor blocks instances, so the outer class only serves as a holder for the
 * factory in its companion.
 */
class FragmentChequeFrontDirections private constructor() {
    /**
     * Data-class-like holder of one session: equals, hashCode, copy and component1 all work on
     * that single field.
     */
    private class ActionFragmentChequeFrontToFragmentBackCamera(
        private val session: ChequeSession
    ) : NavDirections {
        /**
         * Returns the stored session but first moves stepCounter on from checkCounter and throws
         * NullPointerException when the sum is odd. Example with the initial checkCounter of 1:
         * first is 110, which is even, so stepCounter becomes 110, then counter becomes 26, also
         * even, and the session is returned.
         */
        val chequeSession: ChequeSession
            get() {
                var counter = checkCounter
                val first = counter + 109
                stepCounter = first % 128
                if (first % 2 != 0) {
                    throw NullPointerException()
                }
                val value = session
                counter += 25
                stepCounter = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                return value
            }

        /**
         * Backed by a field set from the generated R.id action. The getter derives checkCounter
         * from stepCounter + 91 and throws only when that sum is even; from the initial
         * stepCounter of 0 the sum is 91, so the field is returned.
         */
        override val actionId: Int = R.id.action_fragmentChequeFront_to_fragmentBackCamera
            get() {
                var counter = stepCounter
                val first = counter + 91
                checkCounter = first % 128
                if (first % 2 == 0) {
                    throw NullPointerException()
                }
                val value = field
                counter += 37
                checkCounter = counter % 128
                return value
            }

        /**
         * A new Bundle is built on every read. Parcelable is tested first, so a ChequeSession that
         * implemented both interfaces would be stored with putParcelable.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChequeSession::class.java)) {
                    val counter = stepCounter + 33
                    checkCounter = counter % 128
                    val value = session
                    // View.MeasureSpec.getSize(0) is 0, so the length passed to decode here is 13.
                    val keyLength = 13 - View.MeasureSpec.getSize(0)
                    val out = arrayOfNulls<Any>(1)
                    decode(keyLength, intArrayOf(), out)
                    bundle.putParcelable((out[0] as String).intern(), value as Parcelable)
                    return bundle
                }
                // Fallback for a Serializable session. The branch below is chosen by the parity of
                // stepCounter + 1.
                if (Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
                    val counter = stepCounter + 1
                    checkCounter = counter % 128
                    val value: ChequeSession
                    val key: Any?
                    if (counter % 2 == 0) {
                        value = session
                        val keyLength = 42 - ExpandableListView.getPackedPositionGroup(1L)
                        val out = arrayOfNulls<Any>(1)
                        decode(keyLength, intArrayOf(), out)
                        key = out[0]
                    } else {
                        value = session
                        val keyLength = ExpandableListView.getPackedPositionGroup(0L) + 13
                        val out = arrayOfNulls<Any>(1)
                        decode(keyLength, intArrayOf(), out)
                        key = out[0]
                    }
                    bundle.putSerializable((key as String).intern(), value as Serializable)
                    return bundle
                }
                // Reached only when ChequeSession implements neither interface; the exception
                // message is the class name followed by decoded text.
                val name = ChequeSession::class.java.name
                val builder = StringBuilder().append(name)
                val messageLength = 61 - TextUtils.indexOf("", '0', 0, 0)
                val out = arrayOfNulls<Any>(1)
                decode(messageLength, intArrayOf(), out)
                val message = builder.append((out[0] as String).intern())
                throw UnsupportedOperationException(message.toString())
            }

        /**
         * Produces prefix + session + suffix, with both text pieces coming from decode.
         */
        override fun toString(): String {
            val value = session
            val prefixLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 60
            val prefixOut = arrayOfNulls<Any>(1)
            decode(prefixLength, intArrayOf(), prefixOut)
            val prefix = (prefixOut[0] as String).intern()
            val builder = StringBuilder(prefix).append(value)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the suffix length
            // is 1. Two packed ints decode to four characters, of which only the first is kept.
            val suffixLength = 1 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val suffixOut = arrayOfNulls<Any>(1)
            decode(suffixLength, intArrayOf(1468562419, 1958335250), suffixOut)
            val text = builder.append((suffixOut[0] as String).intern()).toString()
            val counter = stepCounter + 111
            checkCounter = counter % 128
            if (counter % 2 == 0) {
                val quotient = 92 / 0
            }
            return text
        }

        /**
         * Uses only the session's hash, which keeps hashCode consistent with equals, since equals
         * also compares only the session.
         */
        override fun hashCode(): Int {
            val counter = stepCounter + 73
            checkCounter = counter % 128
            val hash = session.hashCode()
            val next = checkCounter + 19
            stepCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return hash
        }

        /**
         * Checks identity first, then type, then session equality. Each path still advances
         * stepCounter on the way.
         */
        override fun equals(other: Any?): Boolean {
            var counter = checkCounter
            val first = counter + 77
            stepCounter = first % 128
            if (first % 2 != 0) {
                throw NullPointerException()
            }
            if (this === other) {
                return true
            }
            if (other !is ActionFragmentChequeFrontToFragmentBackCamera) {
                counter += 15
                stepCounter = counter % 128
                return false
            }
            if (session == other.session) {
                return true
            }
            val next = checkCounter + 43
            stepCounter = next % 128
            return false
        }

        /**
         * As with a data class copy, the default argument keeps the current session, so copy()
         * with no argument gives an equal but distinct instance.
         */
        fun copy(chequeSession: ChequeSession = session): ActionFragmentChequeFrontToFragmentBackCamera {
            val directions = ActionFragmentChequeFrontToFragmentBackCamera(chequeSession)
            val counter = checkCounter + 39
            stepCounter = counter % 128
            return directions
        }

        /**
         * Allows destructuring such as val (session) = directions.
         */
        operator fun component1(): ChequeSession {
            val counter = checkCounter
            val first = counter + 13
            stepCounter = first % 128
            val value = session
            val second = counter + 13
            stepCounter = second % 128
            return value
        }

        /**
         * These fields are companion-level, so every instance and every decode call reads and
         * writes the same counters, and each update is kept in 0..127 by % 128.
         */
        companion object {
            /**
             * Byte table that buildName reads its successive values from.
             */
            private val nameBytes = byteArrayOf()
            private val KEY_SEED = 31
            private var decodeCounter = 0
            private var decodeCheckCounter = 1
            private var stepCounter = 0
            private var checkCounter = 1
            /**
             * Key material that decode passes through the reflective transform on each call; the
             * array itself is never written.
             */
            private var cipherKey: IntArray? = intArrayOf()

            // Decodes packed int pairs into a string of the given length and stores it in out[0].
            private fun decode(resultLength: Int, data: IntArray, out: Array<Any?>) {
                // state carries index, left and right. The same object is passed to the reflective
                // round helpers, which can read and change it.
                val state = IntArrayUtils()
                val block = CharArray(4)
                // Holds two chars per input int, so n ints yield 2n characters.
                val result = CharArray(data.size * 2)
                var key: IntArray? = cipherKey
                // Each key entry is mapped through a single-int static method, cached under id
                // -642622809; MethodLookup.load runs only when the cache has no entry.
                if (key != null) {
                    val keySize = key.size
                    val transformed = IntArray(keySize)
                    for (keyIndex in 0 until keySize) {
                        val counter = decodeCheckCounter + 49
                        decodeCounter = counter % 128
                        val keyValue = key[keyIndex]
                        val converted: Int
                        try {
                            val args = arrayOf<Any?>(keyValue)
                            var method: Any? = MethodLookup.cached(-642622809)
                            if (method == null) {
                                val offset = 511 - KeyEvent.getDeadChar(0, 0)
                                val fraction = TypedValue.complexToFloat(0)
                                val size = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 3
                                val tag = (37198 - TextUtils.getOffsetAfter("", 0)).toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                method = MethodLookup.load(
                                    offset, size, tag, 1742618425, false,
                                    buildName(first, second, second.toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            // A null receiver means the method is static, and its boxed result is
                            // cast back to Int.
                            converted = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Rethrows the underlying cause, so callers see the real exception and
                            // not a reflective wrapper.
                            throw e.cause ?: e
                        }
                        transformed[keyIndex] = converted
                    }
                    // Only the local key is replaced, and in this method it only supplies keySize
                    // for roundKey.
                    key = transformed
                }
                val keySize = key!!.size
                val roundKey = IntArray(keySize)
                // A second, separate pass over cipherKey with the same cached method; this result
                // is what fills roundKey.
                var sourceKey: IntArray? = cipherKey
                if (sourceKey != null) {
                    val counter = decodeCounter + 9
                    decodeCheckCounter = counter % 128
                    val sourceSize = sourceKey.size
                    val transformed = IntArray(sourceSize)
                    for (keyIndex in 0 until sourceSize) {
                        val keyValue = sourceKey[keyIndex]
                        val converted: Int
                        try {
                            val args = arrayOf<Any?>(keyValue)
                            var method: Any? = MethodLookup.cached(-642622809)
                            if (method == null) {
                                val offset = 510 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val size = 3 - Color.green(0)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val tag = (37198 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                method = MethodLookup.load(
                                    offset, size, tag, 1742618425, false,
                                    buildName(first, second, second.toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            converted = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[keyIndex] = converted
                    }
                    sourceKey = transformed
                }
                // Both transformed arrays come from cipherKey, so sourceKey has keySize entries to
                // copy.
                System.arraycopy(sourceKey, 0, roundKey, 0, keySize)
                state.index = 0
                // Input is read in pairs, so data needs an even length because index + 1 is read.
                // The loop body never sets state.index; it changes only through the reflective
                // calls that receive state.
                while (state.index < data.size) {
                    // Each int is split into a high and a low 16-bit char and then recombined.
                    // Since the low half is below 65536, (hi shl 16) + lo gives back the original
                    // int, so left equals data[index] and right equals data[index + 1].
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // roundKey is transformed before and after each block, so every pair of ints
                    // uses a different round key state.
                    IntArrayUtils.transformKey(roundKey)
                    val counter = decodeCounter + 125
                    decodeCheckCounter = counter % 128
                    // Sixteen Feistel-style rounds: left is XORed with a round key, scrambled and
                    // combined by the reflective helper, the result becomes the new right, and the
                    // old right becomes left. roundKey needs at least 18 entries because indices
                    // 16 and 17 are read below.
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKey[round]
                        val mixed = IntArrayUtils.scramble(state.left)
                        val next: Int
                        try {
                            val args = arrayOf<Any?>(state, mixed, state, state)
                            var method: Any? = MethodLookup.cached(1115630962)
                            if (method == null) {
                                val offset = 535 - Color.alpha(0)
                                val size = View.MeasureSpec.getMode(0) + 3
                                val tag = View.combineMeasuredStates(0, 0).toChar()
                                val first = (KEY_SEED and 1).toByte()
                                val second = (first - 1).toByte()
                                method = MethodLookup.load(
                                    offset, size, tag, -65845012, false,
                                    buildName(first, second, second.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            next = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                    }
                    // Swaps the halves back after the last round, then XORs in round keys 16 and
                    // 17.
                    val swapped = state.left
                    state.left = state.right
                    state.right = swapped
                    state.right = state.right xor roundKey[16]
                    state.left = state.left xor roundKey[17]
                    // ushr takes the top half without sign extension before each half becomes a
                    // char.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    IntArrayUtils.transformKey(roundKey)
                    // The pair at index i fills chars 2i to 2i+3. For example, index 2 writes
                    // positions 4 through 7.
                    result[state.index * 2] = block[0]
                    result[state.index * 2 + 1] = block[1]
                    result[state.index * 2 + 2] = block[2]
                    result[state.index * 2 + 3] = block[3]
                    try {
                        // A third reflective helper, cached under id -286704317, receives the
                        // state twice after each block is written.
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.cached(-286704317)
                        if (method == null) {
                            val offset = 24 - KeyEvent.getDeadChar(0, 0)
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodLookup.load(
                                offset,
                                7 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10249).toChar(),
                                1350916317, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first resultLength chars are kept. String(char[], offset, count) throws
                // IndexOutOfBoundsException if that length is negative or larger than result.
                out[0] = String(result, 0, resultLength)
            }

            // Builds a lookup name from the byte table, one char per byte.
            private fun buildName(first: Byte, second: Byte, third: Short): String {
                // Trace for the callers here: third is 0, so scaled and last are 0 and bytes has
                // one slot. The loop stores first + 100 and returns at once, so table is never
                // indexed. With first = 1 from KEY_SEED and 1, the stored value is 101.
                var position = 4 - second * 2
                val scaled = third * 3
                var value = first + 100
                val table: ByteArray? = nameBytes
                val bytes = ByteArray(1 - scaled)
                val last = 0 - scaled
                var index = 0
                if (table == null) {
                    value = -value + last
                    position++
                }
                while (true) {
                    bytes[index] = value.toByte()
                    if (index == last) {
                        // Masking with 0xFF maps negative bytes to 128..255 and not to negative
                        // char codes.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    index++
                    value = -table!![position] + value
                    position++
                }
            }
        }
    }

    /**
     * The only way to create the directions, because the implementing class is private.
     */
    companion object {
        fun actionFragmentChequeFrontToFragmentBackCamera(
            chequeSession: ChequeSession
        ): NavDirections {
            return ActionFragmentChequeFrontToFragmentBackCamera(chequeSession)
        }
    }
}
