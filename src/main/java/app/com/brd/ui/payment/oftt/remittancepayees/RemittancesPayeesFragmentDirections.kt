/*
 * Builds the NavDirections for the three navigation actions that leave the remittance payees
 * screen. Two private data classes each carry a Payee and fill a fresh argument Bundle on every
 * read of arguments, storing the payee under a key string that their own companion decode routine
 * rebuilds at runtime. The third action carries no arguments. Each decode routine runs its
 * per-character steps through helper methods obtained from MethodLookup, which are cached by
 * integer id and resolved on first use, and it hands back its string through a one-element output
 * array.
 */
package app.com.brd.ui.payment.oftt.remittancepayees

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.data.models.paymentsmodels.GetRemittancePayees

import app.reflect.CharPermuter
import app.reflect.IntHolder
import reflect.MethodLookup

import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means callers only use the companion factory functions at the bottom.
 */
class RemittancesPayeesFragmentDirections private constructor() {
    /**
     * Holds the payee passed to the payment request screen; equality, hashing and toString below
     * depend only on that payee.
     */
    private data class ActionRemittancesPayeesFragmentToPaymentRequestFragment(
        val payee: GetRemittancePayees.Payee
    ) : NavDirections {
        override val actionId: Int = R.id.action_remittancesPayeesFragment_to_paymentRequestFragment

        /**
         * A new Bundle is built on each read. Parcelable is tested first, so a Payee type that
         * implements both interfaces is stored with putParcelable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GetRemittancePayees.Payee::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    // decode writes its result into key[0], and the String cast relies on that
                    // write; intern returns the pooled instance of the key text.
                    decode(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf(), key)
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable((key[0] as String).intern(), this.payee as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GetRemittancePayees.Payee::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decode(Color.green(0), charArrayOf(), key)
                    result.putSerializable((key[0] as String).intern(), this.payee as Serializable)
                } else {
                    // If Payee implements neither interface it cannot go into a Bundle, so the
                    // getter throws, naming the class followed by a decoded message.
                    val name = GetRemittancePayees.Payee::class.java.name
                    val message = arrayOfNulls<Any>(1)
                    decode(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf(), message)
                    throw UnsupportedOperationException(name + (message[0] as String).intern())
                }
                return result
            }

        /**
         * The text is a decoded prefix, then the payee's own toString, then a decoded suffix.
         */
        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decode(Color.red(0), charArrayOf(), prefix)
            val length = PointF.length(0.0f, 0.0f)
            val suffix = arrayOfNulls<Any>(1)
            // The offset passed to decode is chosen by comparing the computed length with zero.
            decode(if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1, charArrayOf(), suffix)
            return (prefix[0] as String).intern() + payee + (suffix[0] as String).intern()
        }

        /**
         * Hashing uses only payee, matching equals, so two instances with equal payees hash alike.
         */
        override fun hashCode(): Int {
            return payee.hashCode()
        }

        /**
         * Equality takes an identity shortcut, then requires the same class and an equal payee.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionRemittancesPayeesFragmentToPaymentRequestFragment) return false
            if (this.payee != other.payee) return false
            return true
        }

        private companion object {
            /**
             * KEY is used twice in decode: xored into the seed for CharPermuter.permute and passed
             * to the per-character helper.
             */
            private const val KEY = 3118629554822890866L
            private val NAME_BYTES = byteArrayOf()

            // Decodes an encrypted string; each character step is done by reflectively resolved helpers.
            private fun decode(offset: Int, data: CharArray, out: Array<Any?>) {
                // The helper invoked after each character reads and changes this object's index
                // and offset fields. Nothing else in the loop moves state.index, so the loop ends
                // only because of that helper.
                val state = CharPermuter()
                // The first four chars of the permuted array act only as mixing values and are
                // left out of the result; the characters to convert start at position 4.
                val chars = CharPermuter.permute(KEY xor -0x25bb913bc27165a8L, data, offset)
                state.index = 4
                while (state.index < chars.size) {
                    state.offset = state.index - 4
                    val position = state.index
                    // Each char is xored with one of the first four, chosen by index % 4. For
                    // example, at index 6 it is mixed with chars[2] and relative is 2. Those first
                    // four entries are never overwritten, because the loop starts at 4.
                    val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val relative = state.offset.toLong()
                    val decoded = try {
                        // The method is resolved only when the cache has no entry for this id, so
                        // the computed lookup arguments are evaluated just on the first call.
                        var method = MethodLookup.getCached(-212998403)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodLookup.resolve(
                                107 - zoomControlsTimeout.compareTo(0L),
                                View.combineMeasuredStates(0, 0) + 6,
                                (packedPositionForGroup.compareTo(0L) + 53785).toChar(),
                                1294041955, false, decodeName(0, 0, -1),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            )
                        }
                        (method as Method).invoke(null, mixed, relative, KEY) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap the helper's own exception in its cause, so that
                        // cause is rethrown when present; otherwise the original throwable
                        // propagates.
                        throw e.cause ?: e
                    }
                    // The decoded char replaces the input char in place, and each position is
                    // written exactly once.
                    chars[position] = decoded
                    try {
                        // This second helper receives the shared state object twice and is what
                        // advances the loop.
                        var method = MethodLookup.getCached(1863778244)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodLookup.resolve(
                                packedPositionForChild.compareTo(0L) + 61,
                                6 - TextUtils.getOffsetAfter("", 0),
                                (43249 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                -780494246, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result skips the four leading mixing chars.
                out[0] = String(chars, 4, chars.size - 4)
            }

            // Builds the name of a reflectively resolved helper method.
            private fun decodeName(valueSeed: Int, lengthSeed: Byte, positionSeed: Byte): String {
                // The first byte is 67 - 2 * valueSeed. Each later byte is the previous value
                // minus NAME_BYTES at a position that starts at positionSeed + 5 and moves up by
                // one per byte.
                val bytes = NAME_BYTES
                var value = 67 - valueSeed * 2
                var position = positionSeed + 4
                // The result holds lengthSeed * 3 + 1 bytes. With lengthSeed 0 the loop stores one
                // byte and returns before it reads NAME_BYTES.
                val last = lengthSeed * 3
                val result = ByteArray(last + 1)
                var index = -1
                while (true) {
                    index++
                    position++
                    result[index] = value.toByte()
                    if (index == last) {
                        // ISO_8859_1 maps each byte to exactly one char, so the string length
                        // equals the byte count.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value = -bytes[position] + value
                }
            }
        }
    }

    /**
     * Holds the payee passed to the payee details screen and mirrors the class above, but with a
     * different decode scheme.
     */
    private data class ActionRemittancesPayeesFragmentToRemittancesPayeeDetailsFragment(
        val payee: GetRemittancePayees.Payee
    ) : NavDirections {
        override val actionId: Int = R.id.action_remittancesPayeesFragment_to_remittancesPayeeDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GetRemittancePayees.Payee::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    // Arguments are start index, mixing char and length, in that order. decode
                    // reads ENCODED_CHARS from start through start + length - 1.
                    decode(
                        TextUtils.lastIndexOf("", '0', 0) + 1,
                        (ExpandableListView.getPackedPositionChild(0L) + 5966).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 5,
                        key
                    )
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable((key[0] as String).intern(), this.payee as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GetRemittancePayees.Payee::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decode(
                        (Process.getThreadPriority(0) + 20) shr 6,
                        (5965 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                        Color.argb(0, 0, 0, 0) + 5,
                        key
                    )
                    result.putSerializable((key[0] as String).intern(), this.payee as Serializable)
                } else {
                    // As in the class above, a Payee that is neither Parcelable nor Serializable
                    // makes the getter throw.
                    val name = GetRemittancePayees.Payee::class.java.name
                    val message = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getTapTimeout() shr 16) + 5,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        61 - KeyEvent.getModifierMetaStateMask().toByte(),
                        message
                    )
                    throw UnsupportedOperationException(name + (message[0] as String).intern())
                }
                return result
            }

        /**
         * The prefix and suffix are two separate slices of ENCODED_CHARS, each chosen by its own
         * start and length.
         */
        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decode(
                67 - TextUtils.getCapsMode("", 0, 0),
                TextUtils.getOffsetAfter("", 0).toChar(),
                TextUtils.indexOf("", "") + 71,
                prefix
            )
            val suffix = arrayOfNulls<Any>(1)
            decode(
                138 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                1 - (ViewConfiguration.getTouchSlop() shr 8),
                suffix
            )
            return (prefix[0] as String).intern() + payee + (suffix[0] as String).intern()
        }

        /**
         * Only payee affects the hash, matching equals below.
         */
        override fun hashCode(): Int {
            return payee.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionRemittancesPayeesFragmentToRemittancesPayeeDetailsFragment) return false
            if (this.payee != other.payee) return false
            return true
        }

        private companion object {
            /**
             * KEY is passed unchanged to the per-character combining helper along with the index
             * and the mixing char.
             */
            private const val KEY = 3273294298900598470L
            private val ENCODED_CHARS = charArrayOf()
            private val NAME_BYTES = byteArrayOf()

            // Decodes an encrypted string from ENCODED_CHARS; each step is done by reflectively resolved helpers.
            private fun decode(start: Int, key: Char, length: Int, out: Array<Any?>) {
                // The shared counter lives in an IntHolder so reflective helpers can advance it.
                // Both loops read holder.value and nothing else in them changes it.
                val holder = IntHolder()
                val values = LongArray(length)
                holder.value = 0
                while (holder.value < length) {
                    val index = holder.value
                    // Each encoded char is first turned into a Long by one helper, then combined
                    // with its index, KEY and the key char by a second helper.
                    val encoded = ENCODED_CHARS[start + index]
                    val scrambled = try {
                        var method = MethodLookup.getCached(-723015336)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                ExpandableListView.getPackedPositionGroup(0L) + 112,
                                5 - ExpandableListView.getPackedPositionChild(0L),
                                View.getDefaultSize(0, 0).toChar(),
                                1787546822, false, decodeName(0, 0, 2),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The second helper's result is stored per index and is only converted to
                    // chars after all positions are processed.
                    val decoded = try {
                        var method = MethodLookup.getCached(-1106379734)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = MethodLookup.resolve(
                                elapsedCpuTime.compareTo(0L) + 534,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 3,
                                View.resolveSize(0, 0).toChar(),
                                6396340, false, decodeName(0, 0, 1),
                                arrayOf<Class<*>>(
                                    java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE,
                                    java.lang.Integer.TYPE
                                )
                            )
                        }
                        (method as Method).invoke(null, scrambled, index.toLong(), KEY, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = decoded
                    try {
                        // This helper takes the holder twice and moves the loop forward. The
                        // second loop uses the same cache id, so after the first loop it normally
                        // reuses this resolved method.
                        var method = MethodLookup.getCached(-1087935850)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                View.MeasureSpec.getSize(0) + 414,
                                ExpandableListView.getPackedPositionType(0L) + 10,
                                (-1 - Process.getGidForName("")).toChar(),
                                21696264, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The second pass resets the counter to 0 and narrows each Long through Int to
                // Char, so only the low 16 bits survive.
                val chars = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    chars[holder.value] = values[holder.value].toInt().toChar()
                    try {
                        var method = MethodLookup.getCached(-1087935850)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodLookup.resolve(
                                414 - KeyEvent.normalizeMetaState(0),
                                11 - elapsedRealtime.compareTo(0L),
                                Color.alpha(0).toChar(),
                                21696264, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The output string has exactly length chars, one per decoded value.
                out[0] = String(chars)
            }

            // Builds the name of a reflectively resolved helper method.
            private fun decodeName(lengthSeed: Int, positionSeed: Int, valueSeed: Short): String {
                val bytes = NAME_BYTES
                // The first byte is 109 - 2 * valueSeed. Each later byte adds NAME_BYTES at a
                // position that starts at 4 - 3 * positionSeed and rises by one per byte.
                var value = 109 - valueSeed * 2
                // The length is 2 * lengthSeed + 1. Every call shown passes lengthSeed 0, so one
                // byte is stored and the loop returns before reading NAME_BYTES.
                val length = lengthSeed * 2 + 1
                var position = 3 - positionSeed * 3
                val result = ByteArray(length)
                var index = 0
                while (true) {
                    position++
                    val next = index + 1
                    result[index] = value.toByte()
                    if (next == length) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += bytes[position]
                    index = next
                }
            }
        }
    }

    /**
     * These factories are the public way to get directions. Each call builds a new instance, and
     * the two payee-carrying actions compare equal whenever their payees do.
     */
    companion object {
        fun actionRemittancesPayeesFragmentToPaymentRequestFragment(payee: GetRemittancePayees.Payee):
                NavDirections = ActionRemittancesPayeesFragmentToPaymentRequestFragment(payee)

        fun actionRemittancesPayeesFragmentToRemittancesPayeeDetailsFragment(payee: GetRemittancePayees.Payee):
                NavDirections = ActionRemittancesPayeesFragmentToRemittancesPayeeDetailsFragment(payee)

        /**
         * This action passes no arguments, so the stock ActionOnlyNavDirections wrapper with just
         * the action id is enough.
         */
        fun actionRemittancesPayeesFragmentToPayeeFullNameFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_remittancesPayeesFragment_to_payeeFullNameFragment)
    }
}
