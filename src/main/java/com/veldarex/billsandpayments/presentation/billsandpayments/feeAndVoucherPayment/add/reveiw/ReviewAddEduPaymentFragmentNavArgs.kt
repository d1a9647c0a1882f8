/*
 * Supplies a fragment's arguments Bundle through invoke, and throws IllegalStateException when the
 * fragment has none. The message for that exception is the decoded prefix, then the fragment's
 * toString(), then the decoded suffix. invoke and argumentsOrThrow share two counters in the
 * companion object, and the parity of each counter step chooses a branch. decode rebuilds a String
 * from a slice of encodedChars by calling three reflectively resolved static methods for each
 * character: one to convert it, one to transform it, and one to advance the loop index. buildName
 * produces the member names passed to those lookups.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.reveiw

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import app.reflect.IntHolder
import app.reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Each call reads fragment.arguments again, and the instance stores no Bundle of its own.
 */
class ReviewAddEduPaymentFragmentNavArgs(
    private val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle {
        val step = branchSeed + 61
        branchCounter = step % 128
        if (step % 2 != 0) {
            argumentsOrThrow()
            throw NullPointerException()
        }
        return argumentsOrThrow()
    }

    fun argumentsOrThrow(): Bundle {
        // After that first invoke, branchCounter is 62, so step is 129, which is odd. branchSeed
        // becomes 1 and the method goes on to read the arguments.
        val step = branchCounter + 67
        branchSeed = step % 128
        if (step % 2 == 0) {
            fragment.arguments
            throw NullPointerException()
        }
        val arguments = fragment.arguments
        if (arguments != null) {
            // On success, branchSeed becomes 62 + 27 = 89. A following invoke then computes step
            // 150, which is even, and takes the returning path again.
            val next = branchCounter + 27
            branchSeed = next % 128
            return arguments
        }
        // The offsets, keys and lengths come from platform calls with fixed inputs. Color.argb(0,
        // 0, 0, 0) is 0, and complexToFraction of 0 is 0.0, which gives a prefix length of 9.
        val prefixOffset = Color.argb(0, 0, 0, 0)
        val prefixKey = (5156 - View.resolveSize(0, 0)).toChar()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val prefixLength = 9 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixOffset, prefixKey, prefixLength, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        // The message is the prefix, then the fragment's toString(), then the suffix. intern()
        // returns the pooled instance of each decoded piece.
        val builder = StringBuilder(prefix).append(fragment)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // The sign of the CPU time chooses the offset: a positive time gives 9 and a zero time
        // gives 10.
        val suffixOffset = 10 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val suffixKey = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
        // Any scrollbar size below 256 shifts down to 0, which gives a suffix length of 19.
        val suffixLength = 19 - (ViewConfiguration.getScrollBarSize() shr 8)
        val suffixOut = arrayOfNulls<Any>(1)
        decode(suffixOffset, suffixKey, suffixLength, suffixOut)
        val message = builder.append((suffixOut[0] as String).intern()).toString()
        throw IllegalStateException(message)
    }

    companion object {

        /**
         * buildName reads this array and subtracts each successive byte from a running value.
         */
        private val nameKey = byteArrayOf()

        private val nameSeed = 37

        /**
         * decode writes this counter from decodeSeed in its first loop. The % 128 keeps it in the
         * range 0 to 127.
         */
        private var decodeCounter = 0

        /**
         * decode rewrites this seed from decodeCounter in its second loop. Starting at 1, it keeps
         * its parity across calls because 103 and 45 are both odd and 128 is even.
         */
        private var decodeSeed = 1

        /**
         * invoke sets this counter, and argumentsOrThrow then reads it to pick its branch.
         */
        private var branchCounter = 0

        /**
         * argumentsOrThrow writes this seed, and the next invoke reads it.
         */
        private var branchSeed = 1

        /**
         * Holds the source characters; decode reads length of them starting at offset.
         */
        private var encodedChars = charArrayOf()

        /**
         * Every character passes this value unchanged as the third argument of the second
         * transform. Nothing in this class writes to it.
         */
        private var decodeKey = -6561455534577544970L

        // Restores a string from encodedChars through reflectively resolved transforms and stores it in out[0].
        private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The loop index lives in an IntHolder so that the reflective step call can read and
            // update it.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.index = 0
            // Inside the loop body, only the third reflective call touches holder.index, so the
            // loop ends only if that call moves the index forward.
            while (holder.index < length) {
                // On the first call decodeSeed is 1, so step is 104, and decodeCounter becomes
                // 104.
                val step = decodeSeed + 103
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    val index = holder.index
                    val encoded = encodedChars[offset ushr index]
                    val charValue = try {
                        // Looks up a cached Method by its id, and calls MethodLookup.resolve only
                        // when the cache has no entry. The Method is called statically on the
                        // character code and returns a Long.
                        var method = MethodLookup.getCached(-723015336)
                        if (method == null) {
                            // The resolve arguments come from platform calls with fixed inputs.
                            // For example, getScrollBarSize() shr 8 is 0 for any size below 256,
                            // which makes first 112.
                            val first = 112 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val second = 6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            val marker = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            val low: Byte = -1
                            val next = (low + 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 1787546822, false,
                                buildName(low.toInt(), next.toShort(), next.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Reflective calls wrap failures in InvocationTargetException, so this
                        // rethrows the target's own exception. If there is no cause, the throwable
                        // is rethrown as it is.
                        throw e.cause ?: e
                    }
                    val position = index.toLong()
                    val currentKey = decodeKey
                    // Combines the converted value, its position, decodeKey and key into one Long.
                    val transformed = try {
                        var method = MethodLookup.getCached(-1106379734)
                        if (method == null) {
                            val first = 534 - ExpandableListView.getPackedPositionChild(0L)
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val second = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 2
                            val marker = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val low: Byte = -1
                            val next = (low + 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 6396340, false,
                                buildName(low.toInt(), next.toShort(), (next + 1).toShort()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, charValue, position, currentKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = transformed
                    try {
                        // Calls the step method with the holder as both arguments, and this call
                        // is what moves the loop forward.
                        var method = MethodLookup.getCached(-1087935850)
                        if (method == null) {
                            val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 414
                            val second = 9 - MotionEvent.axisFromString("")
                            val marker = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val low: Byte = -1
                            val next = (low + 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 21696264, false,
                                buildName(low.toInt(), next.toShort(), (next + 2).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = holder.index
                    // Reads the characters contiguously: position index maps to
                    // encodedChars[offset + index].
                    val encoded = encodedChars[offset + index]
                    val charValue = try {
                        var method = MethodLookup.getCached(-723015336)
                        if (method == null) {
                            val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 112
                            val timeout = ViewConfiguration.getZoomControlsTimeout()
                            val second = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5
                            val marker = (android.os.Process.myTid() shr 22).toChar()
                            val low: Byte = -1
                            val next = (low + 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 1787546822, false,
                                buildName(low.toInt(), next.toShort(), next.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = index.toLong()
                    val currentKey = decodeKey
                    val transformed = try {
                        var method = MethodLookup.getCached(-1106379734)
                        if (method == null) {
                            val first = 535 - TextUtils.indexOf("", "")
                            val second = 3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val marker = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            val low: Byte = -1
                            val next = (low + 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 6396340, false,
                                buildName(low.toInt(), next.toShort(), (next + 1).toShort()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, charValue, position, currentKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = transformed
                    try {
                        var method = MethodLookup.getCached(-1087935850)
                        if (method == null) {
                            val first = KeyEvent.normalizeMetaState(0) + 414
                            val second = 10 - (android.os.Process.myTid() shr 22)
                            val marker = TextUtils.getOffsetAfter("", 0).toChar()
                            val low: Byte = -1
                            val next = (low + 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 21696264, false,
                                buildName(low.toInt(), next.toShort(), (next + 2).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass converts the stored Longs to characters and reuses the same step
            // method to advance holder.index.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // Continuing the first-call trace, 104 + 45 = 149, and 149 % 128 = 21 becomes the
                // next decodeSeed.
                val step = decodeCounter + 45
                decodeSeed = step % 128
                // toInt().toChar() keeps only the low 16 bits of each transformed value.
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val first = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 413
                        val second = ExpandableListView.getPackedPositionType(0L) + 10
                        val marker = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        val low: Byte = -1
                        val next = (low + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, marker, 21696264, false,
                            buildName(low.toInt(), next.toShort(), (next + 2).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the String from out[0] and casts it.
            out[0] = String(chars)
        }

        // Builds a short member name from nameKey; each byte is taken as one Latin-1 character.
        private fun buildName(start: Int, count: Short, seed: Short): String {
            // Every call passes start -1 and count 0. That makes last 0 and position 3, so the
            // result is a single byte.
            val last = count * 3
            var position = start + 4
            // Seeds 0, 1 and 2 give starting values of 105, 107 and 109, one for each resolved
            // method.
            var value = seed * 2 + 105
            val source = nameKey
            val result = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                value = position + -last
            }
            // Each pass writes one byte and then subtracts the next source byte. When last is 0,
            // the method returns on the first pass without reading source.
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += -source[position]
            }
        }
    }
}
