/*
 * Supplies a fragment's argument Bundle through the Function0 interface, and throws an
 * IllegalStateException when the fragment has none. invoke delegates to buildArguments, which
 * returns fragment.arguments if set. Otherwise it builds an error message from a decoded prefix,
 * the fragment's toString and a decoded suffix. decode produces those parts using helper methods
 * it resolves through MethodLookup and caches by id, with decodeName building the names to
 * resolve. The companion counters are shared by every instance and only feed one another modulo
 * 128; no returned value depends on them.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import app.reflect.IntTriple
import runtime.MethodLookup
import java.lang.reflect.Method

/**
 * The fragment is only stored here; its arguments are read on each invoke, so a Bundle set after
 * construction is still found.
 */
class FragmentArgumentsFunction(@JvmField val fragment: Fragment) : Function0<Bundle> {
    private companion object {

        /**
         * Each update takes "% 128", so after any update these counters lie in 0..127.
         */
        private var decodeCounter: Int = 0
        private var decodeParity: Int = 1
        private var stateC: Int = 0
        private var stateD: Int = 1

        private val keyValue: Int = 181

        private val encodedBytes: ByteArray = byteArrayOf()

        private val seedValue: Int = -1215772662

        // Rebuilds an encoded string: offsets each char, maps it through a looked-up method,
        // then optionally rotates and reverses the result. The text is stored in out[0].
        private fun decode(offset: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // One IntTriple holds the index, the current char and the shift, and is passed to the
            // reflective step call, so that call both sees and changes the loop position.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            // The loop has no increment of its own; it advances only because the method invoked
            // with state moves state.index forward.
            while (state.index < length) {
                val tick = decodeCounter + 103
                decodeParity = tick % 128
                state.current = encoded[state.index].code
                chars[state.index] = (offset + state.current).toChar()
                val position = state.index
                val mapped: Char
                try {
                    // The lookup is cached by id, so resolveMethod runs only on a cache miss
                    // rather than for every character.
                    var method = MethodLookup.cachedMethod(590080652)
                    if (method == null) {
                        val first = 448 - (ViewConfiguration.getTouchSlop() shr 8)
                        val second = 6 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val key = (59491 - KeyEvent.getDeadChar(0, 0)).toChar()
                        val marker: Byte = -1
                        val flag = (marker + 1).toByte()
                        method = MethodLookup.resolveMethod(
                            first, second, key, -1656254702, false,
                            decodeName(marker.toInt(), flag.toShort(), flag.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    // This is a static call with the offset char code and seedValue; the result
                    // must be a Char or the cast throws.
                    mapped = (method as Method).invoke(null, chars[position].code, seedValue) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception, so its cause is rethrown to surface
                    // it directly; a throwable without a cause is rethrown as it is.
                    throw e.cause ?: e
                }
                chars[position] = mapped
                try {
                    var method = MethodLookup.cachedMethod(-490233314)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val first = 508 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val second = 3 - Drawable.resolveOpacity(0, 0)
                        val key = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 22441).toChar()
                        val marker: Byte = -1
                        val flag = (-marker).toByte()
                        method = MethodLookup.resolveMethod(
                            first, second, key, 1554761600, false,
                            decodeName(marker.toInt(), flag.toShort(), (flag - 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab", as
            // copy[0..1] moves to the end and copy[2..4] to the front. rotation must not exceed
            // length, or arraycopy throws.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                val tick = decodeParity + 101
                decodeCounter = tick % 128
                val reversed = CharArray(length)
                state.index = 0
                // As in the first loop, the index moves only through the reflective step call.
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = MethodLookup.cachedMethod(-490233314)
                        if (method == null) {
                            val first = (ViewConfiguration.getTapTimeout() shr 16) + 508
                            val second = KeyEvent.keyCodeFromString("") + 3
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val key = (22442 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
                            val marker: Byte = -1
                            val flag = (-marker).toByte()
                            method = MethodLookup.resolveMethod(
                                first, second, key, 1554761600, false,
                                decodeName(marker.toInt(), flag.toShort(), (flag - 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // decode returns nothing, so callers pass a one-element array and read the text from
            // out[0].
            out[0] = String(chars)
        }

        // Builds a method name from the encoded byte table.
        private fun decodeName(start: Int, step: Short, count: Short): String {
            // Reading starts at start + 5, since position is incremented before each read.
            var position = start + 4
            val source = encodedBytes
            // Each later byte is the previous value minus the next table byte, truncated to a
            // byte. With count 0 the size is 1, so only this first value is written and the table
            // is never read.
            var value = 99 - step
            val size = count * 3 + 1
            val result = ByteArray(size)
            var written = 0
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val b = source[position]
                written = next
                value = -b + value
            }
        }
    }

    /**
     * This only delegates to buildArguments; the counter updates around the call don't change the
     * result.
     */
    override fun invoke(): Bundle {
        val tick = stateD + 81
        stateC = tick % 128
        val bundle = buildArguments()
        val nextTick = stateC + 25
        stateD = nextTick % 128
        return bundle
    }

    fun buildArguments(): Bundle {
        val arguments = fragment.arguments
        // An existing arguments Bundle is returned as is, without a copy.
        if (arguments != null) {
            val tick = stateD + 105
            stateC = tick % 128
            val nextTick = stateC + 15
            stateD = nextTick % 128
            return arguments
        }
        val prefix = arrayOfNulls<Any>(1)
        decode(
            127 - View.resolveSize(0, 0),
            charArrayOf(),
            9 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            8 - ExpandableListView.getPackedPositionGroup(0L),
            false,
            prefix
        )
        // The fragment's toString sits between the two decoded parts of the message.
        val builder = StringBuilder((prefix[0] as String).intern()).append(fragment)
        val suffix = arrayOfNulls<Any>(1)
        decode(
            AndroidCharacter.getMirror('0').code + 81,
            charArrayOf(),
            18 - ExpandableListView.getPackedPositionChild(0L),
            4 - TextUtils.indexOf("", '0', 0, 0),
            true,
            suffix
        )
        // This is reached whenever arguments are null, so buildArguments never returns without a
        // Bundle.
        throw IllegalStateException(builder.append((suffix[0] as String).intern()).toString())
    }
}
