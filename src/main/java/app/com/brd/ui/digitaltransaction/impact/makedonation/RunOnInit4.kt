/*
 * Adapts a one-argument call into MakeDonationViewModel.exploreBtnClicked on a bound receiver, as
 * a Kotlin AdaptedFunctionReference whose name and signature strings come from decodeFirst and
 * decodeSecond each time an instance is constructed. Both of those pass fixed parameters to
 * decodeString. That function shifts each input char, runs it through a reflectively resolved
 * helper, and then may rotate and mirror the buffer. Helper methods are taken from MethodLookup's
 * cache by an integer id and, on a miss, resolved from values computed at that point, with
 * buildDecodedString supplying a one-character string argument. The file-level counters are shared
 * by every instance and change on each call.
 */
package app.com.brd.ui.digitaltransaction.impact.makedonation

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.ui.digitaltransaction.customModel.DonationType
import app.reflect.IntTriple
import app.reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Read by buildDecodedString only when more than one byte is requested; every caller here requests
 * exactly one.
 */
private val encodedData: ByteArray? = byteArrayOf()

private const val KEY_SEED: Int = 31

private var sequenceIndex: Int = 0

/**
 * Never reassigned in this file, so sequenceStep + 83 is always 84 and the reverse pass in
 * decodeString always takes the mirror path.
 */
private var sequenceStep: Int = 1

/**
 * Together with flagB, stepped modulo 128 by both invoke overloads and shared across all
 * instances.
 */
private var flagA: Int = 0

private var flagB: Int = 1

/**
 * Passed as the second argument to the per-character helper in decodeString and never reassigned
 * here.
 */
private var seedValue: Int = -1215772611

/**
 * Arity 1 and flags 8 go straight to AdaptedFunctionReference, which stores the receiver that
 * invoke later casts back to MakeDonationViewModel.
 */
internal class RunOnInit4(receiver: Any?) : AdaptedFunctionReference(1,
    receiver, MakeDonationViewModel::class.java, decodeFirst(), decodeSecond(), 8), Function1<Any?, Any?> {
    public companion object {
        // Decodes the given characters into out[0], resolving the per-step helpers reflectively
        private fun decodeString(
            shift: Int,
            chars: CharArray,
            length: Int,
            extra: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // om carries the loop index, the current input code and the rotation offset, and is
            // handed to the (om, om) helpers as both arguments.
            val om = IntTriple()
            var cs1 = CharArray(length)
            om.index = 0
            // Nothing in this loop increments om.index itself, so each pass advances only through
            // the helper invoked at the end of the body; once om.index reaches length, the
            // post-processing runs and the function returns.
            while (true) {
                if (om.index >= length) {
                    // Rotates the buffer left by extra positions: with length 5 and extra 2,
                    // "abcde" becomes "cdeab"; extra must not exceed length or System.arraycopy
                    // throws.
                    if (extra > 0) {
                        sequenceIndex = (sequenceStep + 55) % 128
                        om.offset = extra
                        val cs2 = CharArray(length)
                        System.arraycopy(cs1, 0, cs2, 0, length)
                        System.arraycopy(cs2, 0, cs1, length - om.offset, om.offset)
                        System.arraycopy(cs2, om.offset, cs1, 0, length - om.offset)
                    }

                    // Fills a second buffer in mirrored order and swaps it in once every index has
                    // been visited.
                    if (reverse) {
                        val cs2 = CharArray(length)
                        om.index = 0
                        while (om.index < length) {
                            val i4 = sequenceStep + 83
                            sequenceIndex = i4 % 128
                            if (i4 % 2 != 0) {
                                cs2[om.index] = cs1[(length shr om.index) shl 1]
                                try {
                                    val args = arrayOf<Any?>(om, om)
                                    var method: Any? = MethodLookup.cached(-490233314)
                                    if (method == null) {
                                        val i5 = 508 - (ViewConfiguration.getScrollBarSize() shr 8)
                                        val i6 = TextUtils.indexOf("", '0') + 4
                                        val elapsedRealtime = SystemClock.elapsedRealtime()
                                        val c = (22442
                                                - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                        val b: Byte = 0
                                        val b1 = (b - 1).toByte()
                                        method = MethodLookup.resolve(i5, i6, c, 1554761600, false,
                                            buildDecodedString(b, b1.toInt(), (-b1).toByte().toShort()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    // Method.invoke wraps a helper's exception in
                                    // InvocationTargetException, so rethrowing the cause surfaces
                                    // the helper's own exception.
                                    throw e.cause ?: e
                                }
                                continue
                            }
                            // Mirror copy: with length 3, index 0 reads position 2, so "abc"
                            // becomes "cba".
                            cs2[om.index] = cs1[length - om.index - 1]
                            try {
                                val args = arrayOf<Any?>(om, om)
                                var method: Any? = MethodLookup.cached(-490233314)
                                if (method == null) {
                                    val i5 = 556 - AndroidCharacter.getMirror('0').code
                                    val minVolume = AudioTrack.getMinVolume()
                                    val i6 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3
                                    val c = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 22441).toChar()
                                    val b: Byte = 0
                                    val b1 = (b - 1).toByte()
                                    method = MethodLookup.resolve(i5, i6, c, 1554761600, false,
                                        buildDecodedString(b, b1.toInt(), (-b1).toByte().toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        cs1 = cs2
                    }
                    // The result is handed back through out[0] rather than as a return value, and
                    // callers cast it to String.
                    out[0] = String(cs1)
                    return
                }
                om.current = chars[om.index].code
                // Step one offsets the input code by shift; converting to Char keeps only the low
                // 16 bits, so a large sum wraps.
                cs1[om.index] = (shift + om.current).toChar()
                val index = om.index
                val c = cs1[index]
                val seed = seedValue
                // Step two sends the shifted char and seedValue to the helper cached under
                // 590080652, and its Char result overwrites the same slot.
                val charValue = try {
                    val args = arrayOf<Any?>(c.code, seed)
                    var method: Any? = MethodLookup.cached(590080652)
                    if (method == null) {
                        val i4 = Gravity.getAbsoluteGravity(0, 0) + 448
                        val i5 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6
                        val c1 = (59491 - TextUtils.getOffsetBefore("", 0)).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolve(i4, i5, c1, -1656254702, false,
                            buildDecodedString(b, b1.toInt(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cs1[index] = charValue
                // Step three is the only call in the forward pass that can move om.index on to the
                // next character.
                try {
                    val args = arrayOf<Any?>(om, om)
                    var method: Any? = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val i4 = 508 - TextUtils.indexOf("", "")
                        val i5 = View.resolveSizeAndState(0, 0, 0) + 3
                        val c1 = (22441 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolve(i4, i5, c1, 1554761600, false,
                            buildDecodedString(b, b1.toInt(), (-b1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Produces b * 3 + 1 characters; every caller passes b = 0, so one byte is written and the
         * loop returns before encodedData is read. That byte is 99 - s truncated to eight bits, or
         * i + 3 when encodedData is null.
         */
        private fun buildDecodedString(b: Byte, i: Int, s: Short): String {
            val bs = encodedData
            var i1 = i + 4
            var i2 = 99 - s
            val i3 = (b * 3) + 1
            val bs1 = ByteArray(i3)
            var i4: Int
            if (bs == null) {
                i2 = i1 - i3
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                val i5 = i4 + 1
                bs1[i4] = i2.toByte()
                if (i5 == i3) {
                    // Each byte becomes the char with its unsigned value
                    return String(CharArray(i3) { (bs1[it].toInt() and 0xff).toChar() })
                } else {
                    i1++
                }
                // Any further byte subtracts the next encodedData entry from the running value,
                // starting at index i + 5.
                i2 += -bs!![i1]
                i4 = i5
            }
        }

        /**
         * Supplies the reference name with shift near 124, length near 17, the reverse pass, and a
         * rotation of 10 minus the sign of the device uptime, which is 9 while the uptime is
         * positive.
         */
        private fun decodeFirst(): String {
            val i = 124 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            var cs = CharArray(0)
            val i1 = TextUtils.getOffsetBefore("", 0) + 17
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val i2 = 10 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val out = arrayOfNulls<Any?>(1)
            RunOnInit4.decodeString(i, cs, i1, i2, true, out)
            // intern returns the pooled copy, so equal results from separate instances share one
            // String.
            return (out[0] as String).intern()
        }

        /**
         * Supplies the signature with shift near 120, no reverse pass, and length 103, because the
         * length of a zero vector is 0 and its sign term adds nothing.
         */
        private fun decodeSecond(): String {
            val i3 = 120 - TextUtils.getCapsMode("", 0, 0)
            var cs1 = CharArray(0)
            val length = PointF.length(0.0f, 0.0f)
            val i4 = 103 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val i5 = 3 - TextUtils.indexOf("", '0', 0, 0)
            val out = arrayOfNulls<Any?>(1)
            RunOnInit4.decodeString(i3, cs1, i4, i5, false, out)
            return (out[0] as String).intern()
        }
    }

    /**
     * Function1 entry point; the argument must be a DonationType or the cast throws, and the typed
     * overload does the actual work.
     */
    override fun invoke(p1: Any?) {
        val i1 = flagA + 107
        flagB = i1 % 128
        val i2 = i1 % 2
        invoke(p1 as DonationType)
        if (i2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val i3 = flagB + 7
        flagA = i3 % 128
        if (i3 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Forwards to exploreBtnClicked on the bound receiver, which must be a MakeDonationViewModel
     * for the cast to succeed.
     */
    fun invoke(type: DonationType) {
        val i1 = flagA + 101
        flagB = i1 % 128
        (receiver as MakeDonationViewModel).exploreBtnClicked(type)
        if (i1 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val i2 = flagA + 21
        flagB = i2 % 128
    }
}
