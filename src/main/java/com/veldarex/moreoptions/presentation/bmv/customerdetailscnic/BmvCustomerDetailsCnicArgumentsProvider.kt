/*
 * Supplies a fragment's arguments Bundle on demand, and throws an IllegalStateException when the
 * fragment has none. The exception message is built at runtime. decode turns an encoded char array
 * into a String: it shifts each char by an offset, passes it through a reflectively resolved
 * method with CHAR_KEY, then may rotate and reverse the result. Reflective methods are looked up
 * in MethodRegistry by id and resolved only when the cache returns null, with methodName supplying
 * part of each lookup. Counters in the companion object are shared by every instance and updated
 * on each call.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailscnic

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import protection.CipherState
import protection.MethodRegistry
import java.lang.reflect.Method

/**
 * Implements Function0 so it can be passed wherever a () -> Bundle is expected; it holds the
 * fragment and reads the arguments only when invoked.
 */
internal class BmvCustomerDetailsCnicArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {

    override operator fun invoke(): Bundle {
        // callCount and callCountNext are companion fields, so every instance shares them; each
        // update takes % 128, which keeps them within 0..127 for non-negative inputs.
        val step = callCountNext + 101
        callCount = step % 128
        val bundle = requireArguments()
        val nextStep = callCount + 119
        callCountNext = nextStep % 128
        if (nextStep % 2 == 0) {
            val trap = 87 / 0
        }
        return bundle
    }

    fun requireArguments(): Bundle {
        val step = callCountNext + 77
        callCount = step % 128
        // Reads arguments at call time rather than at construction, so a Bundle set after this
        // provider was created is still seen.
        val arguments = fragment.arguments
        if (arguments != null) {
            val nextStep = callCountNext + 91
            callCount = nextStep % 128
            if (nextStep % 2 != 0) {
                val trap = 71 / 0
            }
            return arguments
        }
        // Color.red(0) is 0, so the prefix is decoded with offset 141; the length and rotation
        // come from platform calls rather than literals.
        val prefixOffset = Color.red(0) + 141
        val prefixChars = charArrayOf()
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val prefixLength = 10 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
        val prefixRotation = 1 - ExpandableListView.getPackedPositionType(0L)
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixOffset, prefixChars, prefixLength, prefixRotation, false, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        // The message is the decoded prefix, then the fragment's toString(), then the decoded
        // suffix.
        val builder = StringBuilder(prefix).append(fragment)
        // View.resolveSize(0, 0) returns 0, giving offset 143; unlike the prefix, the suffix is
        // decoded with reverse set to true.
        val suffixOffset = 143 - View.resolveSize(0, 0)
        val suffixChars = charArrayOf()
        val suffixLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19
        val suffixRotation = 9 - View.MeasureSpec.getSize(0)
        val suffixOut = arrayOfNulls<Any>(1)
        decode(suffixOffset, suffixChars, suffixLength, suffixRotation, true, suffixOut)
        val message = builder.append((suffixOut[0] as String).intern()).toString()
        // Callers of invoke get this exception when the Bundle is missing, never a null.
        throw IllegalStateException(message)
    }

    companion object {
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 186
        private var decodeCount = 0
        private var decodeCountNext = 1
        private var callCount = 0
        private var callCountNext = 1
        /**
         * Passed as the second int to the reflective per-char method in decode, alongside each
         * shifted char code.
         */
        private const val CHAR_KEY = -1215772668

        // Decodes an encoded string and stores it in out[0]
        private fun decode(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // state carries index and the current char between this loop and the reflective calls,
            // which receive it as both of their arguments.
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            lateinit var failure: Throwable
            // Each pass decodes one char. Once index reaches length, rotation and reversal run and
            // the method returns. A reflective failure breaks out to the rethrow at the end.
            loop@ while (true) {
                if (state.index >= length) {
                    if (rotation > 0) {
                        val step = decodeCountNext + 125
                        decodeCount = step % 128
                        state.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        // Rotates left by rotation: copy[0, rotation) moves to the end and the
                        // rest moves to the front, so length 5 with rotation 2 turns abcde into
                        // cdeab. rotation must not exceed length, or arraycopy throws.
                        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                    }
                    if (reverse) {
                        val step = decodeCountNext + 25
                        decodeCount = step % 128
                        val reversed: CharArray
                        if (step % 2 != 0) {
                            reversed = CharArray(length)
                            state.index = 1
                        } else {
                            reversed = CharArray(length)
                            state.index = 0
                        }
                        while (state.index < length) {
                            val innerStep = decodeCount + 29
                            decodeCountNext = innerStep % 128
                            // Writes the mirror char, so index 0 takes result[length - 1]. This
                            // loop never increments the index itself; it moves only through the
                            // reflective call below.
                            reversed[state.index] = result[length - state.index - 1]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                // Looks in the cache by id first; resolve is reached only when the
                                // cache has no entry, and the cast to Method assumes resolve
                                // returns one.
                                var method = MethodRegistry.cached(-490233314)
                                if (method == null) {
                                    val nameOffset = Color.red(0) + 508
                                    val nameLength = 3 - View.resolveSizeAndState(0, 0, 0)
                                    val nameKey = (22441 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                                    val zero: Byte = 0
                                    method = MethodRegistry.resolve(
                                        nameOffset, nameLength, nameKey, 1554761600, false,
                                        methodName(zero.toInt(), zero.toShort(), zero),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                // A failing reflective call ends decoding entirely; the labeled
                                // break skips writing out[0].
                                failure = e
                                break@loop
                            }
                        }
                        result = reversed
                    }
                    out[0] = String(result)
                    return
                }
                state.current = chars[state.index]
                // Each input char is first shifted by offset before the keyed transform; for
                // example, offset 141 plus a char code of 10 gives 151.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = result[position]
                val key = CHAR_KEY
                // The shifted code and CHAR_KEY go to a reflective static method that takes two
                // ints. Its result, cast to Char, replaces the shifted char.
                val decodedChar = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = encoded.code
                    var method = MethodRegistry.cached(590080652)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val nameOffset = 449 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                        val complex = TypedValue.complexToFloat(0)
                        val nameLength = 6 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)
                        val nameKey = (59491 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        val zero: Byte = 0
                        method = MethodRegistry.resolve(
                            nameOffset, nameLength, nameKey, -1656254702, false,
                            methodName(zero.toInt(), zero.toShort(), (zero + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    failure = e
                    break
                }
                result[position] = decodedChar
                // This is the same (state, state) call as in the reversal loop. On success,
                // continue starts the next char, which relies on this call moving state.index
                // forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodRegistry.cached(-490233314)
                    if (method == null) {
                        val nameOffset = Color.blue(0) + 508
                        val nameLength = TextUtils.getCapsMode("", 0, 0) + 3
                        val nameKey = (22441 - View.MeasureSpec.getSize(0)).toChar()
                        val zero: Byte = 0
                        method = MethodRegistry.resolve(
                            nameOffset, nameLength, nameKey, 1554761600, false,
                            methodName(zero.toInt(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                    continue
                } catch (e: Throwable) {
                    failure = e
                }
                // Reached only after the catch above has recorded a failure.
                break
            }
            // Reflective invoke wraps exceptions thrown by the target, so the cause is rethrown
            // when present; otherwise the caught throwable itself is thrown.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        /**
         * Builds a byte string of 1 - second * 4 bytes. The first byte is third + 98, and each
         * later byte adds the next NAME_BYTES entry to the previous value.
         */
        private fun methodName(first: Int, second: Short, third: Byte): String {
            // With the all-zero arguments passed from decode, length is 1 and the loop returns
            // after one byte, without reading NAME_BYTES: the byte is 98 when third is 0 and 99
            // when third is 1.
            val length = 1 - second * 4
            var index = 3 - first * 3
            val source = NAME_BYTES
            var value = third + 98
            val bytes = ByteArray(length)
            var position: Int
            // When NAME_BYTES is null, the first byte becomes index + length instead of third +
            // 98.
            if (source == null) {
                position = 0
                value = index + length
            } else {
                position = 0
            }
            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // Each byte maps to the char of the same value
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // index was incremented before the first write, so reading starts at NAME_BYTES[4
                // - first * 3].
                val nextByte = source!![index]
                position = next
                value = nextByte + value
            }
        }
    }
}
