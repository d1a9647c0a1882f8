/*
 * Turns a slice of a shared char array into a String by running each char through reflectively
 * resolved static helpers and storing the result in a caller-supplied array. Everything lives in
 * decodeChars, which reads the companion fields encodedChars and cipherKey, so both must be set
 * before any call. In the first pass each char goes through a one-int helper returning a Long.
 * That Long then goes through a four-argument helper together with the position, cipherKey and
 * key, and the result is stored per position. The second pass narrows the stored Longs to chars,
 * while counterA and counterB are rewritten in turn on every step.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method

/**
 * The view model declares no instance members; its only code is the private companion and its
 * decoder.
 */
class ReviewTopUpViewModel : BaseViewModel() {

    /**
     * These fields are static state shared by every call to decodeChars, so concurrent calls read
     * and overwrite the same counters.
     */
    private companion object {
        /**
         * counterA and counterB are only assigned results of `% 128` on non-negative sums, so they
         * stay in 0..127 as long as they start there.
         */
        private var counterA = 0
        private var counterB = 0
        /**
         * The `!!` on use throws NullPointerException when this is still null.
         */
        private var encodedChars: CharArray? = null
        /**
         * cipherKey is read once per char and passed as the third argument to the second helper.
         */
        private var cipherKey = 0L

        // Decodes `length` chars of encodedChars starting at `offset` with `key`, using
        // reflectively resolved helpers; the decoded string is stored in out[0].
        @JvmStatic
        private fun decodeChars(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            val parity = 2 % 2
            // The loop index is kept in an IntHolder and not a local Int, so a helper receiving
            // the holder can change its value; nothing else in the first loop changes index.value.
            val index = IntHolder()
            // values holds one Long per output char, indexed by position.
            val values = LongArray(length)
            index.value = 0
            while (index.value < length) {
                // Each iteration derives counterB from counterA; for example, counterA 60 gives
                // step 133 and counterB 5.
                val step = counterA + 73
                counterB = step % 128
                val stepParity = step % 2
                val position = index.value
                // Reads encodedChars[offset + position], so offset + length must not exceed the
                // array size or ArrayIndexOutOfBoundsException is thrown.
                val encoded = encodedChars!![offset + position]
                val first: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    // When the lookup by this id returns null, a Method is built by
                    // MethodLookup.create from the values computed below and a name from
                    // decodeString, with one int parameter.
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val target = (ViewConfiguration.getTouchSlop() shr 8) + 112
                        val pointLength = PointF.length(0.0f, 0.0f)
                        // PointF.length(0, 0) is 0, so the sign term is 0 and kind is 6.
                        val kind = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6
                        val minVolume = AudioTrack.getMinVolume()
                        val flag = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        method = MethodLookup.create(
                            target, kind, flag, 1787546822, false, decodeString(b.toShort(), b1, b1.toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    // Invoking with a null receiver calls a static method, and the boxed result is
                    // cast to Long.
                    first = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflective calls wrap a thrown exception, so rethrowing its cause surfaces
                    // the helper's own exception; e itself is rethrown only when there is no
                    // cause.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val positionLong = position.toLong()
                val keyLong = cipherKey
                val second: Long
                try {
                    // Slots are filled to match the declared parameter types (long, long, long,
                    // int): first value, position, cipherKey, key code.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = keyLong
                    args[1] = positionLong
                    args[0] = first
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val target = 535 - (ViewConfiguration.getTouchSlop() shr 8)
                        val kind = 3 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val flag = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        method = MethodLookup.create(
                            target, kind, flag, 6396340, false, decodeString(b.toShort(), b1, (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    // second is the combined value for this position.
                    second = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The value is stored at the position captured before the index-moving call below,
                // so it cannot land in the next slot.
                values[position] = second
                try {
                    // The same holder is passed as both arguments; this call is what can move
                    // index.value toward length and end the loop.
                    val args = arrayOf<Any?>(index, index)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val target = MotionEvent.axisFromString("") + 415
                        val kind = Color.alpha(0) + 10
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val flag = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        method = MethodLookup.create(
                            target, kind, flag, 21696264, false, decodeString(b.toShort(), b1, (b1 + 2).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // After the first pass, index.value is reset so the second pass walks the same
            // positions in order.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                // counterA is derived from counterB here, the reverse of the first pass, so the
                // two counters alternate as writers.
                val step = counterB + 83
                counterA = step % 128
                if (step % 2 != 0) {
                    chars[index.value] = values[index.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(index, index)
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val target = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 414
                            val kind = 10 - (ViewConfiguration.getTapTimeout() shr 16)
                            val flag = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            val b = 0.toByte()
                            val b1 = b
                            method = MethodLookup.create(
                                target, kind, flag, 21696264, false, decodeString(b.toShort(), b1, (b1 + 2).toByte().toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps the low 16 bits of each Long; for example, 65L becomes
                // 'A' and 65601L (65536 + 65) also becomes 'A'.
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    // The index again advances through the helper rather than through an increment
                    // in this loop.
                    val args = arrayOf<Any?>(index, index)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val target = 415 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        val kind = 10 - (ViewConfiguration.getTouchSlop() shr 8)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val flag = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        method = MethodLookup.create(
                            target, kind, flag, 21696264, false, decodeString(b.toShort(), b1, (b1 + 2).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // After each char, counterA is updated once more from counterB.
                val next = counterB + 95
                counterA = next % 128
                val nextParity = next % 2
            }
            // The String is built from the complete chars array, so its length always equals
            // length.
            val result = String(chars)
            val end = counterA + 105
            counterB = end % 128
            if (end % 2 == 0) {
                val crash = 43 / 0
                out[0] = result
                return
            }
            // The result is returned through out[0], so callers must pass an array with at least
            // one slot and read it afterwards.
            out[0] = result
        }
    }
}
