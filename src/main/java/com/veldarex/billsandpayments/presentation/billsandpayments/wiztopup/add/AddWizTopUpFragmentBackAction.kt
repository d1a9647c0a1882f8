/*
 * Wraps a fragment's back navigation as a zero-argument function reference whose invocation casts
 * the receiver to AddWizTopUpFragment and calls navigateBack. The reference's name and signature
 * strings are built at class load by decryptInto, which offsets each char by a seed, passes it
 * through reflectively resolved methods, then optionally rotates and reverses the buffer.
 * decodeName supplies the method names for those lookups. The companion's counters are static and
 * shared by every instance.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import runtime.DecodeState
import runtime.MethodLookup

/**
 * firstName and secondName run while the superclass arguments are evaluated, so an exception while
 * decoding makes construction fail.
 */
internal class AddWizTopUpFragmentBackAction(receiver: Any?) : AdaptedFunctionReference(
    0, receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    firstName(),
    secondName(),
    9
), () -> Any? {

    companion object {
        private var frameCursorA = 0
        private var frameCursorB = 1
        private val encodedBytes = byteArrayOf()
        private val decodeKey = 227
        private var counterA = 0
        private var counterB = 1
        private var seedValue = -1215772549

        /**
         * Decodes the reference's name without reversal; its shift depends only on the sign of
         * AudioTrack.getMaxVolume().
         */
        private fun firstName(): String {
            val seed = 180 - TextUtils.indexOf("", '0', 0)
            val source = charArrayOf()
            val length = 11 - ExpandableListView.getPackedPositionChild(0L)
            val maxVolume = AudioTrack.getMaxVolume()
            val shift = 13 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decryptInto(seed, source, length, shift, false, out)
            return (out[0] as kotlin.String).intern()
        }

        /**
         * Decodes the signature the same way, but with the reverse pass enabled.
         */
        private fun secondName(): String {
            val seed = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 177
            val source = charArrayOf()
            val length = 70 - TextUtils.indexOf("", "", 0)
            val shift = Color.blue(0) + 46
            val out = arrayOfNulls<Any>(1)
            decryptInto(seed, source, length, shift, true, out)
            return (out[0] as kotlin.String).intern()
        }

        // Decodes a string into out[0]; each char is mixed and the cursor advanced through reflectively resolved methods.
        private fun decryptInto(seed: Int, source: CharArray, length: Int, shift: Int, reverse: Boolean, out: Array<Any?>) {
            // The reflective calls receive this same state object, and they are the only code in
            // the loop that can move state.index forward.
            val state = DecodeState()
            var buffer = CharArray(length)
            state.index = 0
            counterA = (counterB + 97) % 128
            while (state.index < length) {
                counterA = (counterB + 115) % 128
                state.current = source[state.index]
                // For example, seed 10 and a source code of 65 give char 75, which the mixed value
                // below then replaces.
                buffer[state.index] = (seed + state.current.code).toChar()
                val position = state.index
                val added = buffer[position]
                // The first method takes the char code and seedValue as ints and returns the
                // replacement Char. When MethodLookup.cached gives null, resolve is called with
                // values from platform calls and a name from decodeName.
                val mixed = try {
                    var method = MethodLookup.cached(590080652)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val first = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 447
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val second = 7 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                        val key = (59491 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, key, -1656254702, false,
                            decodeName(zero, minusOne.toShort(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, added.code, seedValue) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions, so the cause is rethrown when present to
                    // surface the original error.
                    throw e.cause ?: e
                }
                buffer[position] = mixed
                // The second method receives state twice; unless it advances state.index, the
                // while loop never ends.
                try {
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val first = 508 - Drawable.resolveOpacity(0, 0)
                        val second = 3 - (KeyEvent.getMaxKeyCode() shr 16)
                        val key = ((ViewConfiguration.getLongPressTimeout() shr 16) + 22441).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, key, 1554761600, false,
                            decodeName(zero, minusOne.toShort(), (-minusOne).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by state.shift through a copy, moving the first shift chars to the end:
            // length 5 with shift 2 turns abcde into cdeab. The shift must not exceed length, or
            // arraycopy throws.
            if (shift > 0) {
                counterA = (counterB + 125) % 128
                state.shift = shift
                val copy = CharArray(length)
                copy.let {
                    System.arraycopy(buffer, 0, it, 0, length)
                    System.arraycopy(it, 0, buffer, length - state.shift, state.shift)
                    System.arraycopy(it, state.shift, buffer, 0, length - state.shift)
                }
            }
            // Reads the rotated buffer back to front into a new array, so abcde becomes edcba; the
            // index is advanced as in the first loop.
            if (reverse) {
                counterA = (counterB + 89) % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    counterA = (counterB + 65) % 128
                    reversed[state.index] = buffer[length - state.index - 1]
                    try {
                        var method = MethodLookup.cached(-490233314)
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtime()
                            val first = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 507
                            val second = View.combineMeasuredStates(0, 0) + 3
                            val key = (Gravity.getAbsoluteGravity(0, 0) + 22441).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, key, 1554761600, false,
                                decodeName(zero, minusOne.toShort(), (-minusOne).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                buffer = reversed
            }
            // The result goes into out[0], which the callers cast and intern.
            out[0] = String(buffer)
        }

        /**
         * Starts from value 99 - bias, and the result holds 1 - 4*base bytes. Every caller passes
         * base 0, so pos equals last on the first pass and a single byte is returned as a one-char
         * string without reading encodedBytes.
         */
        private fun decodeName(base: Byte, offset: Short, bias: Byte): String {
            val bytes = encodedBytes
            var value = 99 - bias
            val doubled = base * 4
            var cursor = offset + 4
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos: Int
            if (bytes == null) {
                pos = 0
                value = cursor + last
            } else {
                pos = 0
            }
            // For longer results, each step adds the next byte after cursor to the running value,
            // so the bytes are stored as differences.
            while (true) {
                result[pos] = value.toByte()
                if (pos == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                cursor++
                val next = bytes[cursor]
                pos++
                value = next + value
            }
        }
    }

    override fun invoke() {
        frameCursorB = (frameCursorA + 7) % 128
        invoke_2()
        val step = frameCursorA + 95
        frameCursorB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The receiver given at construction must be an AddWizTopUpFragment, or the cast throws
     * ClassCastException.
     */
    fun invoke_2() {
        frameCursorB = (frameCursorA + 125) % 128
        (receiver as AddWizTopUpFragment).navigateBack()
        val step = frameCursorB + 41
        frameCursorA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }
}
