/*
 * Defines a view model whose sealed event hierarchy has one event carrying a message string,
 * written out by hand with data-class-style members (accessor, equals, hashCode, copy, component1,
 * toString). Most members advance two shared companion counters, flowCounter and flowToggle, by
 * adding a constant and reducing modulo 128, and several branch on the parity of that sum.
 * toString builds its text from a prefix and a suffix made by decodeText. decodeText transforms
 * characters through methods fetched from MethodLookup by integer id, falling back to
 * resolveMethod, with method names supplied by buildName.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * Holds no state of its own; everything it declares is the nested Events hierarchy.
 */
class ReviewPaymentVoiceCommandViewModel : BaseViewModel() {

    sealed class Events {

        /**
         * Keeps the constructor argument in the private message field, which every other member
         * reads; equality, hashing and copying all depend only on that one string.
         */
        class ShowRaastDownDialog(msg: String) : Events() {
            private val message: String = msg

            val msg: String
                get() {
                    // Each access advances flowToggle from flowCounter, so reading msg changes
                    // shared state seen by all instances.
                    val step = flowCounter + 53
                    flowToggle = step % 128
                    val value = message
                    if (step % 2 == 0) {
                        val zero = 0
                        35 / zero
                    }
                    return value
                }

            /**
             * The result has the form prefix + message + suffix, and both decoded parts are
             * interned before they are joined.
             */
            override fun toString(): String {
                val value = message
                val prefixOut = arrayOfNulls<Any>(1)
                decodeText(intArrayOf(), byteArrayOf(), false, prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(value)
                val suffixOut = arrayOfNulls<Any>(1)
                // This call differs from the prefix call only in passing a one-element flags
                // array, so decodeText takes its per-position mixing branch.
                decodeText(intArrayOf(), byteArrayOf(0), false, suffixOut)
                val text = builder.append((suffixOut[0] as String).intern()).toString()
                // The counters move in the opposite direction here, with flowCounter derived from
                // flowToggle.
                val step = flowToggle + 91
                flowCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return text
            }

            override fun hashCode(): Int {
                val step = flowCounter + 53
                flowToggle = step % 128
                // Hashing only the message keeps hashCode consistent with equals, since two events
                // with equal messages compare equal.
                val hash = message.hashCode()
                val next = flowToggle + 85
                flowCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return hash
            }

            /**
             * Checks identity first, then type, then message equality; only the identity and
             * mismatch paths touch the counters.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    val step = flowCounter + 81
                    flowToggle = step % 128
                    return true
                }
                if (other !is ShowRaastDownDialog) {
                    return false
                }
                if (message != other.message) {
                    val step = flowToggle + 59
                    flowCounter = step % 128
                    return false
                }
                return true
            }

            /**
             * The default argument keeps the current message, so copy() with no argument yields a
             * new, equal instance.
             */
            fun copy(msg: String = this.message): ShowRaastDownDialog {
                val dialog = ShowRaastDownDialog(msg)
                val step = flowToggle + 83
                flowCounter = step % 128
                return dialog
            }

            /**
             * Lets the event be destructured, as in val (text) = event, returning the same message
             * as msg.
             */
            operator fun component1(): String {
                val step = flowCounter + 85
                var next = step % 128
                flowToggle = next
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                val value = message
                next += 109
                flowCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return value
            }

            /**
             * These fields are shared by all instances, so counter updates from one event affect
             * every other event.
             */
            companion object {
                private val keyBytes = byteArrayOf()
                private var decodeCounter = 0
                private var decodeToggle = 1
                private var flowCounter = 0
                private var flowToggle = 1
                /**
                 * When this table is null, decodeText skips the per-character pass and copies
                 * straight from the null source.
                 */
                private val encodedChars: CharArray? = charArrayOf()

                // Rebuilds a string from the encoded table: per-char substitution, rotation,
                // optional reversal and a final shift; the result is written to out[0].
                private fun decodeText(numericArgs: IntArray, flags: ByteArray?, reversed: Boolean, out: Array<Any?>) {
                    // The holder's value field serves as the loop index for the mixing and
                    // reversal passes and is also handed to a reflectively invoked method.
                    val holder = IntHolder2()
                    // numericArgs is read positionally: [0] start offset, [1] output length, [2]
                    // shift amount, [3] rotation count.
                    val start = numericArgs[0]
                    val length = numericArgs[1]
                    val shift = numericArgs[2]
                    val rotation = numericArgs[3]
                    var source = encodedChars
                    if (source != null) {
                        val count = source.size
                        val decoded = CharArray(count)
                        // Each table character goes through a one-int-argument method, and the
                        // outputs replace the table as the source for the later steps.
                        for (index in 0 until count) {
                            val step = decodeToggle + 23
                            decodeCounter = step % 128
                            val current = source[index]
                            val value: Char
                            try {
                                // A null result from cachedMethod triggers resolveMethod, which is
                                // given three values computed from platform calls, an id, and a
                                // name from buildName.
                                var method: Any? = MethodLookup.cachedMethod(848394456)
                                if (method == null) {
                                    val first = TextUtils.getCapsMode("", 0, 0) + 78
                                    val second = MotionEvent.axisFromString("") + 7
                                    val elapsed = SystemClock.elapsedRealtimeNanos()
                                    val key = ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 10755).toChar()
                                    method = MethodLookup.resolveMethod(
                                        first, second, key, -1929568954, false,
                                        buildName(0, -1, 2), arrayOf<Class<*>>(Integer.TYPE)
                                    )
                                }
                                value = (method as Method).invoke(null, current.code) as Char
                            } catch (e: Throwable) {
                                // Rethrowing the cause unwraps the reflection wrapper, so callers
                                // see the invoked method's own exception.
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                        }
                        source = decoded
                    }
                    var result = CharArray(length)
                    // Copies length characters starting at start; arraycopy throws if start +
                    // length runs past the source.
                    System.arraycopy(source, start, result, 0, length)
                    // With flags present, each position goes to one of two two-argument methods,
                    // chosen by whether its flag is exactly 1, and receives both its own character
                    // and the previous output character.
                    if (flags != null) {
                        val mixed = CharArray(length)
                        holder.value = 0
                        var previous = '\u0000'
                        while (holder.value < length) {
                            val step = decodeToggle + 47
                            decodeCounter = step % 128
                            if (flags[holder.value].toInt() == 1) {
                                val position = holder.value
                                val current = result[holder.value]
                                val value: Char
                                try {
                                    var method: Any? = MethodLookup.cachedMethod(-712647920)
                                    if (method == null) {
                                        val first = 484 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                        val second = KeyEvent.keyCodeFromString("") + 6
                                        val key = (33512 - TextUtils.indexOf("", "", 0, 0)).toChar()
                                        method = MethodLookup.resolveMethod(
                                            first, second, key, 1810480782, false,
                                            buildName(0, -1, 0), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                        )
                                    }
                                    value = (method as Method).invoke(null, current.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                mixed[position] = value
                            } else {
                                val position = holder.value
                                val current = result[holder.value]
                                val value: Char
                                try {
                                    var method: Any? = MethodLookup.cachedMethod(2099920266)
                                    if (method == null) {
                                        val uptime = SystemClock.uptimeMillis()
                                        method = MethodLookup.resolveMethod(
                                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 71,
                                            6 - View.getDefaultSize(0, 0),
                                            (18001 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                            -1018800108, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                        )
                                    }
                                    value = (method as Method).invoke(null, current.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                mixed[position] = value
                            }
                            // Feeding each output back as the next previous value makes every
                            // position depend on all the outputs before it.
                            previous = mixed[holder.value]
                            try {
                                // Nothing else in this loop changes holder.value, so the loop ends
                                // only if this call advances it.
                                var method: Any? = MethodLookup.cachedMethod(541561906)
                                if (method == null) {
                                    val uptime = SystemClock.uptimeMillis()
                                    val first = 461 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                                    val second = 5 - TextUtils.lastIndexOf("", '0', 0, 0)
                                    val key = (54379 - Color.red(0)).toChar()
                                    method = MethodLookup.resolveMethod(
                                        first, second, key, -1641287252, false,
                                        buildName(0, -1, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, holder, holder)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        val step = decodeCounter + 79
                        decodeToggle = step % 128
                        result = mixed
                    }
                    var index: Int
                    // Rotates left by rotation places: with length 5, rotation 2 and "abcde",
                    // split is 3, "ab" moves to the end and "cde" to the front, giving "cdeab".
                    // rotation must not exceed length, or split goes negative and arraycopy
                    // throws.
                    if (rotation > 0) {
                        val step = decodeCounter + 35
                        decodeToggle = step % 128
                        val copy = CharArray(length)
                        index = 0
                        System.arraycopy(result, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, result, split, rotation)
                        System.arraycopy(copy, rotation, result, 0, split)
                    } else {
                        index = 0
                    }
                    // index is 0 on both branches above, so reversal covers the whole array:
                    // "cdeab" becomes "baedc".
                    if (reversed) {
                        val flipped = CharArray(length)
                        while (true) {
                            holder.value = index
                            if (holder.value >= length) {
                                break
                            }
                            flipped[holder.value] = result[length - holder.value - 1]
                            index = holder.value + 1
                        }
                        result = flipped
                    }
                    // Subtracts the shift from every character code: 'd' (100) with shift 3
                    // becomes 'a' (97).
                    if (shift > 0) {
                        holder.value = 0
                        val step = decodeCounter + 33
                        decodeToggle = step % 128
                        while (holder.value < length) {
                            val next = decodeCounter + 21
                            decodeToggle = next % 128
                            // numericArgs[2] is the same value as shift, read again from the
                            // array.
                            result[holder.value] = (result[holder.value].code - numericArgs[2]).toChar()
                            holder.value++
                        }
                    }
                    // The single-slot array acts as an output parameter; callers cast out[0] back
                    // to String.
                    out[0] = String(result)
                }

                // Builds a lookup name from the key bytes; each byte maps to the char with the same low 8 bits.
                private fun buildName(count: Short, offset: Byte, seed: Int): String {
                    // Output length is count * 2 + 1, so with count 0, as in every call shown,
                    // only the initial value is written and keyBytes is never indexed.
                    val size = count * 2 + 1
                    val bytes: ByteArray? = keyBytes
                    // The first byte read is at offset + 5, because index is incremented before
                    // each read.
                    var index = offset + 4
                    var value = seed * 2 + 102
                    val result = ByteArray(size)
                    var position = 0
                    if (bytes == null) {
                        value = index + size
                    }
                    while (true) {
                        val next = position + 1
                        result[position] = value.toByte()
                        if (next == size) {
                            return String(result, Charsets.ISO_8859_1)
                        }
                        index++
                        val delta = bytes!![index]
                        position = next
                        // Each later output byte is a running sum: the previous value plus the
                        // next key byte, truncated to 8 bits when stored.
                        value = delta + value
                    }
                }
            }
        }
    }
}
