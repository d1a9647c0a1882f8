/*
 * Binds a fragment as the receiver of a zero-argument function reference into ExtFragmentKt, whose
 * name and signature strings decode builds on each construction. Invoking it casts the receiver to
 * ReviewPayPostpaidBillFragment and calls navigateBack. The companion holds static counters, kept
 * in 0..127 by modulo 128, that invoke and decode update and whose parity picks branches. decode
 * shifts each character by an offset, transforms it through reflectively invoked methods from
 * MethodCache, and then optionally rotates and reverses the array.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.extensions.navigateBack

import guard.CipherState
import guard.MethodCache

import java.lang.reflect.Method

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The owner class is looked up by name, so Class.forName throws ClassNotFoundException if it is
 * absent at runtime. The arity and flag values go straight to the reference.
 */
internal class OnBackPressFunction(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeName(),
    decodeSecondName(),
    9
), Function0<Any?> {
    /**
     * Advances the shared counters around the navigation call, and the parity of invokeParity + 37
     * selects the branch after goBack returns.
     */
    override fun invoke() {
        val step = invokeCounter + 103
        invokeParity = step % 128
        goBack()
        val next = invokeParity + 37
        invokeCounter = next % 128
        if (next % 2 != 0) {
            val failure = 93 / 0
        }
    }

    /**
     * The cast throws ClassCastException unless the bound receiver is a
     * ReviewPayPostpaidBillFragment. Both branches, chosen by the parity of invokeParity + 41,
     * call navigateBack.
     */
    fun goBack() {
        val step = invokeParity + 41
        invokeCounter = step % 128
        val stepParity = step % 2
        val fragment = receiver as ReviewPayPostpaidBillFragment
        if (stepParity != 0) {
            fragment.navigateBack()
            throw NullPointerException()
        }
        fragment.navigateBack()
    }

    private companion object {
        private val lookupBytes = byteArrayOf()
        private val lookupSeed = 217
        /**
         * Loop counters for decode, stored modulo 128 so they stay in 0..127.
         */
        private var loopCounter = 0
        private var loopParity = 1
        /**
         * Counters shared by invoke and goBack, kept in the same range.
         */
        private var invokeCounter = 0
        private var invokeParity = 1
        /**
         * Passed with each character code to the reflective transform in decode.
         */
        private var charKey = -1215772646

        /**
         * Builds the reference's name. The offset is 150 - Color.green(0), which is 150, and shift
         * is 5 minus the absolute gravity of 0. No reversal is applied.
         */
        @JvmStatic
        fun decodeName(): String {
            val offset = 150 - Color.green(0)
            val encoded = charArrayOf()
            val minVolume = AudioTrack.getMinVolume()
            val length = 12 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val shift = 5 - Gravity.getAbsoluteGravity(0, 0)
            val result = arrayOfNulls<Any>(1)
            decode(offset, encoded, length, shift, false, result)
            return (result[0] as String).intern()
        }

        /**
         * Builds the signature string the same way, but with reversal on. The shift is 20 minus
         * the sign of elapsedRealtimeNanos, so it is 19 for a positive clock.
         */
        @JvmStatic
        fun decodeSecondName(): String {
            val offset = TextUtils.lastIndexOf("", '0', 0, 0) + 147
            val encoded = charArrayOf()
            val length = TextUtils.getOffsetAfter("", 0) + 70
            val nanos = SystemClock.elapsedRealtimeNanos()
            val shift = 20 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
            val result = arrayOfNulls<Any>(1)
            decode(offset, encoded, length, shift, true, result)
            return (result[0] as String).intern()
        }

        // Decodes an obfuscated string and stores it in out[0].
        @JvmStatic
        private fun decode(offset: Int, encoded: CharArray, length: Int, shift: Int, reverse: Boolean, out: Array<Any?>) {
            // The result is returned through out[0] because callers pass a one-slot array. state
            // carries the index and the current character into the reflective calls.
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this method increments state.index, so the loop advances only through
            // changes the reflective state call makes.
            while (state.index < length) {
                val step = loopParity + 49
                loopCounter = step % 128
                state.current = encoded[state.index]
                // Each character starts as the offset plus the encoded code before the transform
                // replaces it, so offset 150 and code 10 give 160.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val ch = chars[position]
                val key = charKey
                val decoded: Char
                try {
                    // The Method is found by a fixed id and loaded through MethodCache.load only
                    // on a cache miss.
                    var method = MethodCache.cached(590080652)
                    if (method == null) {
                        val first = 447 - MotionEvent.axisFromString("")
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val second = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 7
                        val third = (android.os.Process.getGidForName("") + 59492).toChar()
                        method = MethodCache.load(first, second, third, -1656254702, false, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    // Static call with the character code and charKey as arguments; the boxed Char
                    // result replaces the character.
                    decoded = (method as Method).invoke(null, ch.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions in InvocationTargetException, so the
                    // cause is rethrown when present to surface the real error.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var method = MethodCache.cached(-490233314)
                    if (method == null) {
                        val first = TextUtils.indexOf("", '0', 0, 0) + 509
                        val second = 3 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val elapsed = SystemClock.elapsedRealtime()
                        val third = (22442 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
                        method = MethodCache.load(first, second, third, 1554761600, false, lookupName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = loopCounter + 79
                loopParity = next % 128
            }
            // Rotates left by shift, so with length 5 and shift 2, abcde becomes cdeab; copying
            // first keeps the original order for both writes.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Fills a new array from the end, so cdeab becomes baedc, and chars is swapped for it
            // after the loop.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = MethodCache.cached(-490233314)
                        if (method == null) {
                            val first = 508 - View.resolveSizeAndState(0, 0, 0)
                            val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 3
                            val maxVolume = AudioTrack.getMaxVolume()
                            val third = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 22440).toChar()
                            method = MethodCache.load(first, second, third, 1554761600, false, lookupName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = loopCounter + 103
                    loopParity = step % 128
                    if (step % 2 == 0) {
                        val half = 2 / 2
                    }
                }
                val step = loopParity + 71
                loopCounter = step % 128
                chars = reversed
            }
            // Wraps the processed characters in a String in the single output slot.
            out[0] = String(chars)
        }

        // Builds a lookup name from the lookup bytes.
        @JvmStatic
        private fun lookupName(first: Short, second: Short, third: Int): String {
            // size is 1 - 2 * first, so first 0 gives one byte, 99 - third, which is returned
            // before lookupBytes is read; decode passes first and second as 0.
            val start = 99 - third
            var value = second * 4 + 4
            val size = 1 - first * 2
            val source = lookupBytes
            val result = ByteArray(size)
            var delta: Int
            var written: Int
            var readIndex: Int
            if (source == null) {
                delta = start
                written = 0
                readIndex = value
            } else {
                written = 1
                result[0] = start.toByte()
                if (written == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Larger sizes start at index second * 4 + 4 and subtract each source byte from a
                // running value, so start 99 and byte 2 give 97.
                delta = source[value].toInt()
                readIndex = value
                value = start
            }
            while (true) {
                readIndex++
                value += -delta
                // toByte keeps the low eight bits, and ISO-8859-1 maps each byte to one char, so
                // the result has size characters.
                result[written++] = value.toByte()
                if (written == size) {
                    break
                }
                delta = source[readIndex].toInt()
            }
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
