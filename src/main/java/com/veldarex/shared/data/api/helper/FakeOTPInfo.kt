/*
 * FakeOTPInfo implements OTPInfo by returning a message that the companion's decode builds at run
 * time. The instance keeps one decoded copy from init for getOtpMessage, while getOTPMessage
 * decodes again on every call. decode maps every char of encodedChars through a method fetched
 * from MethodCache and copies a slice of the result. It then applies a per-char transform chosen
 * by a mask, an optional left rotation, an optional reversal and an optional subtraction shift.
 * Paired companion counters are updated modulo 128 on each call, and getOTPMessage throws
 * ArithmeticException whenever its updated counter is odd.
 */
package com.veldarex.shared.data.api.helper

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import guard.IndexHolder
import guard.MethodCache
import java.lang.reflect.Method

class FakeOTPInfo : OTPInfo {

    /**
     * Filled once in init with the interned decode result, so getOtpMessage returns it without
     * decoding again.
     */
    private val otpMessage: String

    init {
        val params = intArrayOf()
        val mask = byteArrayOf(0, 1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0)
        val out = arrayOfNulls<Any>(1)
        // reverse is false, so the reversal step in decode is skipped; the result comes back
        // through out[0] because decode has no return value.
        decode(params, mask, false, out)
        otpMessage = (out[0] as String).intern()
    }

    override fun getOtpMessage(): String {
        // The counter steps only change companion state, not the result; for example, from the
        // initial mirror of 1, callCounter becomes 62 and the mirror becomes (62 + 39) % 128 =
        // 101.
        val step = callCounterMirror + 61
        callCounter = step % 128
        val message = otpMessage
        val next = callCounter + 39
        callCounterMirror = next % 128
        return message
    }

    /**
     * Runs the same decode as init, so the result matches getOtpMessage, but it is rebuilt and
     * interned on each call.
     */
    override fun getOTPMessage(number: Int, random: String): String {
        val step = callCounter + 5
        callCounterMirror = step % 128
        val params = intArrayOf()
        val mask = byteArrayOf(0, 1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0)
        val out = arrayOfNulls<Any>(1)
        decode(params, mask, false, out)
        val message = (out[0] as String).intern()
        val next = callCounterMirror + 49
        callCounter = next % 128
        // With the initial counters, callCounter + 5 = 5 makes the mirror 5 and next 54, which is
        // even, so a first call returns normally; an odd next throws ArithmeticException from the
        // division by zero.
        if (next % 2 != 0) {
            // Counter-based integrity trap.
            val trap = 10 / 0
        }
        return message
    }

    companion object {
        /**
         * Source chars for every decode; set by initEncodedChars in the companion init before any
         * instance init can call decode.
         */
        private var encodedChars: CharArray? = null
        /**
         * Byte table that decodeName walks to build method names for MethodCache.resolve.
         */
        private val nameBytes = byteArrayOf()
        private val nameSeed = 84
        /**
         * Each pair of counters is only ever written modulo 128, so every value stays in 0..127.
         */
        private var decodeCounter = 0
        private var decodeCounterMirror = 1
        private var callCounter = 0
        private var callCounterMirror = 1
        private var initCounter = 0
        private var initCounterMirror = 1

        init {
            // Must run first: class initialisation completes before an instance init reaches
            // decode, so encodedChars is set by the time it is read.
            initEncodedChars()
            val step = initCounter + 37
            initCounterMirror = step % 128
        }

        /**
         * Rebuilds a string from [encodedChars]. [params] holds the start offset, the length,
         * the shift and the rotation; [mask] picks the transform applied to each character.
         */
        private fun decode(params: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val holder = IndexHolder()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // When encodedChars is null the mapping pass is skipped, and the System.arraycopy
            // below throws NullPointerException on the null source.
            var source = encodedChars
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                // Every char of the whole source array is mapped before slicing, not only the
                // chars inside start..start + length.
                for (i in 0 until size) {
                    val loopStep = decodeCounter + 103
                    decodeCounterMirror = loopStep % 128
                    val c = source[i]
                    val value = try {
                        // The mapping method is cached under a numeric id; it is resolved only on
                        // a cache miss and then invoked statically with the char code, returning a
                        // Char.
                        var method: Any? = MethodCache.lookup(848394456)
                        if (method == null) {
                            val first = Gravity.getAbsoluteGravity(0, 0) + 78
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val key = (TextUtils.getCapsMode("", 0, 0) + 10756).toChar()
                            val zero: Byte = 0
                            val two = (zero + 2).toByte()
                            method = MethodCache.resolve(
                                first, second, key, -1929568954, false,
                                decodeName(zero, two.toInt(), (two - 2).toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a target's exception in InvocationTargetException,
                        // so rethrowing its cause surfaces the original exception; failures with
                        // no cause, such as a bad cast, are rethrown as they are.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[i] = value
                }
                val afterStep = decodeCounter + 49
                decodeCounterMirror = afterStep % 128
                source = mapped
            }
            var chars = CharArray(length)
            // start + length must not exceed the source size, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, start, chars, 0, length)
            // Each output char depends on the current char and the previous output char, so the
            // transform chains along the string; mask needs at least length entries.
            if (mask != null) {
                val maskStep = decodeCounter + 35
                decodeCounterMirror = maskStep % 128
                val result = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    // A mask value of 1 selects one resolved method, and any other value selects
                    // the second; both receive the same two arguments.
                    if (mask[holder.index].toInt() == 1) {
                        val branchStep = decodeCounterMirror + 59
                        decodeCounter = branchStep % 128
                        val position = holder.index
                        val current = chars[holder.index]
                        val value = try {
                            var method: Any? = MethodCache.lookup(-712647920)
                            if (method == null) {
                                val first = 484 - Color.argb(0, 0, 0, 0)
                                val second = (ViewConfiguration.getWindowTouchSlop() shr 8) + 6
                                val key = (33512 - ExpandableListView.getPackedPositionType(0L)).toChar()
                                val zero: Byte = 0
                                val same = zero
                                method = MethodCache.resolve(
                                    first, second, key, 1810480782, false,
                                    decodeName(zero, same.toInt(), same.toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[position] = value
                    } else {
                        val position = holder.index
                        val current = chars[holder.index]
                        val value = try {
                            var method: Any? = MethodCache.lookup(2099920266)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    72 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                                    (View.resolveSize(0, 0) + 18001).toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[position] = value
                    }
                    // The chain uses the transformed char just written, not the input char.
                    previous = result[holder.index]
                    // Advances holder.index.
                    try {
                        // holder.index only moves forward through this reflective call, which
                        // receives the holder twice, so the while loop depends on it to end.
                        var method: Any? = MethodCache.lookup(541561906)
                        if (method == null) {
                            val first = TextUtils.indexOf("", "") + 460
                            val second = 5 - MotionEvent.axisFromString("")
                            val key = (View.MeasureSpec.getMode(0) + 54379).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodCache.resolve(
                                first, second, key, -1641287252, false,
                                decodeName(zero, one.toInt(), (one - 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // From here on, rotation, reversal and shift operate on the masked result.
                chars = result
            }
            // Left rotation by rotation places; for example, length 5 and rotation 2 turn "abcde"
            // into "cdeab", because copy[0..1] moves to chars[3..4] and copy[2..4] moves to
            // chars[0..2]; rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Builds a new array from the end backwards, so chars[i] becomes chars[length - 1 -
            // i].
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                holder.index = 0
                val shiftStep = decodeCounterMirror + 105
                decodeCounter = shiftStep % 128
                while (holder.index < length) {
                    val loopStep = decodeCounterMirror + 3
                    decodeCounter = loopStep % 128
                    if (loopStep % 2 != 0) {
                        chars[holder.index] = chars[holder.index] - rotation
                        holder.index = holder.index shl 1
                        continue
                    }
                    // Subtracts shift from each char code; for example, 'd' with shift 3 becomes
                    // 'a'.
                    chars[holder.index] = chars[holder.index] - shift
                    holder.index++
                }
            }
            // The only output path: callers read the string from out[0].
            out[0] = String(chars)
        }

        private fun initEncodedChars() {
            // Runs once from the companion init.
            encodedChars = charArrayOf()
        }

        /** Builds a member name from [nameBytes]. */
        private fun decodeName(first: Byte, second: Int, third: Short): String {
            // Builds result with 1 - 2 * third bytes, writing value first and then adding
            // successive nameBytes entries to it, starting at index 3 - 2 * first + 1.
            var index = 3 - first * 2
            val bytes = nameBytes
            val count = third * 2
            var value = second * 2 + 102
            // With third of 0, count and last are both 0, so result holds one byte and the loop
            // returns right after writing the first value.
            val result = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            if (bytes == null) {
                value = index + last
            }
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value = bytes[index] + value
            }
        }
    }
}
