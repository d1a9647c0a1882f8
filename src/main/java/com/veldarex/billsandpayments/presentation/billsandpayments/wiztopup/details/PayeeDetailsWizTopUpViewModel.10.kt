/*
 * Defines a view model whose only event type, ShowErrorMessage, wraps an error message string.
 * That event's getter, toString, hashCode, equals, copy and component1 each update one or both of
 * the companion counters stateCounter and stateParity, always reduced modulo 128. toString builds
 * its text by placing the message between a prefix and a suffix, each produced by the companion's
 * decode routine. decode works in two passes over a char array: it turns each char into a masked
 * long through a method that is looked up and called by reflection, then narrows those values back
 * to chars. Each reflected method is taken from the MethodLookup cache first and resolved only
 * when the cache returns null.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

class PayeeDetailsWizTopUpViewModel(

) : BaseViewModel() {

    companion object {
        // Control-flow counters shared with the other members of this class
        private var flowCounter = 0
        private var flowParity = 0
    }

    /**
     * ShowErrorMessage is the only subclass declared in this sealed hierarchy.
     */
    sealed class PayeeDetailsWizTopUpEvents {

        class ShowErrorMessage(msg: String) : PayeeDetailsWizTopUpEvents() {

            /**
             * The message is kept private, and the public msg getter below returns it.
             */
            private val message: String = msg

            val msg: String
                get() {
                    // Worked example of the counter update: with stateCounter 1, entry is 8 so
                    // stateParity becomes 8, then exit is 77 so stateCounter becomes 77.
                    val entry = stateCounter + 7
                    stateParity = entry % 128
                    val exit = stateParity + 69
                    stateCounter = exit % 128
                    return message
                }

            override fun toString(): String {
                val msg = this.message
                // resolveSize with a measure spec of 0 (UNSPECIFIED) returns the requested size 0,
                // so the seed evaluates to 9533.
                val prefixSeed = 9533 - View.resolveSize(0, 0)
                val prefixChars = charArrayOf(
                    '\u2268', '\u076e', '\u682e', '\u4dfb', '\ub68a', '\u9878', '\ufd27', '\u26ff', '\u0ba1',
                    '\u6d53', '\u563c', '\ubbd7', '\u9c94', '\uc643', '\u2b0a', '\u0ccd', '\u71c3', '\u5b5b',
                    '\ubc02', '\ue1db', '\ucac2'
                )
                // decode returns nothing and writes its string into slot 0 of this one-element
                // array.
                val prefixOut = arrayOfNulls<Any>(1)
                decode(prefixSeed, prefixChars, prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(msg)
                // Any jump-tap timeout below 65536 ms shifts to 0 here, so the seed evaluates to
                // 40939.
                val suffixSeed = (ViewConfiguration.getJumpTapTimeout() shr 16) + 40939
                val suffixChars = charArrayOf('\u2212')
                val suffixOut = arrayOfNulls<Any>(1)
                decode(suffixSeed, suffixChars, suffixOut)
                val result = builder.append((suffixOut[0] as String).intern()).toString()
                val exit = stateParity + 77
                stateCounter = exit % 128
                if (exit % 2 == 0) {
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val unreachable = 7 / 0
                }
                return result
            }

            override fun hashCode(): Int {
                val entry = stateCounter + 29
                stateParity = entry % 128
                // The hash comes from the message alone, so two events with the same text hash
                // alike.
                val hashCode = message.hashCode()
                val exit = stateParity + 89
                stateCounter = exit % 128
                if (exit % 2 == 0) {
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val unreachable = 12 / 0
                }
                return hashCode
            }

            override fun equals(other: Any?): Boolean {
                val current = stateCounter
                val entry = current + 97
                stateParity = entry % 128
                if (this === other) {
                    val same = current + 31
                    stateParity = same % 128
                    return same % 2 == 0
                }
                // Objects of any other type never compare equal, even when their text matches.
                if (other !is ShowErrorMessage) {
                    return false
                }
                // Equality between two events rests on the message string alone.
                if (message == other.message) {
                    return true
                }
                val miss = stateCounter + 9
                stateParity = miss % 128
                return miss % 2 != 0
            }

            /**
             * By default the copy reuses the current message. Unlike the getter, this updates only
             * stateCounter.
             */
            fun copy(msg: String = this.message): ShowErrorMessage {
                val copied = ShowErrorMessage(msg)
                val exit = stateParity + 115
                stateCounter = exit % 128
                return copied
            }

            /**
             * This operator lets callers destructure the event, as in val (m) = event.
             */
            operator fun component1(): String {
                val current = stateCounter
                val entry = current + 95
                stateParity = entry % 128
                val msg = this.message
                val exit = current + 69
                stateParity = exit % 128
                if (exit % 2 != 0) {
                    throw NullPointerException()
                }
                return msg
            }

            companion object {
                // Control-flow counters
                private var decodeCounter = 0
                private var decodeParity = 1
                private var stateParity = 0
                private var stateCounter = 1

                // Mask applied to every decoded character
                private var decodeMask = -6515404912613083428L

                // Decodes an obfuscated string into out[0] using reflectively resolved helper methods
                private fun decode(seed: Int, encoded: CharArray, out: Array<Any?>) {
                    // A single PairHolder carries the seed and the running index, and it is passed
                    // as both object arguments to each reflected helper.
                    val state = PairHolder()
                    state.seed = seed
                    val length = encoded.size
                    val values = LongArray(length)
                    state.index = 0
                    // Nothing in this loop body increments state.index directly, so the loop
                    // advances only when the second reflected call changes it.
                    while (state.index < encoded.size) {
                        // The position is captured before the helper calls because they receive
                        // state and may change its index.
                        val position = state.index
                        val c = encoded[state.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = state
                            args[1] = state
                            args[0] = c.code
                            // The cached handle is used when present, and resolve is called only
                            // when the cache returns null.
                            var method: Any? = MethodLookup.cached(-80743950)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    36 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                                    ((ViewConfiguration.getScrollBarSize() shr 8) + 36910).toChar(), 1162056812,
                                    false, "q", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target, so the
                            // underlying cause is rethrown when there is one.
                            throw e.cause ?: e
                        }
                        // The same mask, formed by XORing two constants, is applied to every value
                        // before it is stored.
                        values[position] = value xor (decodeMask xor 0x2513b1a0286094e7L)
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = MethodLookup.cached(2115236661)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    TextUtils.indexOf("", "", 0) + 30,
                                    View.MeasureSpec.getMode(0) + 6, (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                    -1065380181, false, "s", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val step = decodeCounter + 63
                        decodeParity = step % 128
                    }
                    // The second pass narrows each stored long to its low 16 bits as a char.
                    val chars = CharArray(length)
                    state.index = 0
                    while (state.index < encoded.size) {
                        chars[state.index] = values[state.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = MethodLookup.cached(2115236661)
                            if (method == null) {
                                val first = 30 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                // PointF.length(0, 0) is 0, so the sign expression gives 0 and the
                                // second argument is 6, matching the lookups in the first pass.
                                val distance = PointF.length(0.0f, 0.0f)
                                method = MethodLookup.resolve(
                                    first, (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 6,
                                    (-1 - TextUtils.indexOf("", '0')).toChar(), -1065380181, false, "s",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The string is built only after every position has been filled in the second
                    // pass.
                    val decoded = String(chars)
                    val step = decodeCounter + 67
                    decodeParity = step % 128
                    // Callers read the decoded text from out[0] and cast it to String.
                    out[0] = decoded
                }
            }
        }
    }

}
