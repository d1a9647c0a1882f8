/*
 * Acts as a zero-argument function reference bound to a StaffLoanPayFragment receiver. invoke
 * delegates to goBack, which calls navigateBack on that fragment. The companion rebuilds the
 * reference's name and signature strings through decodeInterned and decode. decode restores a
 * character table through methods loaded by reflection, slices it, transforms each character in a
 * chain, and then rotates, reverses and shifts the result. Counters in the companion are rewritten
 * modulo 128 on each call and are shared by every instance.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.pay

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.extensions.navigateBack

import java.lang.reflect.Method

import kotlin.jvm.internal.AdaptedFunctionReference

import reflection.IntHolder
import reflection.MethodLookup

/**
 * Bound reference to the fragment's back-navigation extension; its name and signature are decoded when it is built.
 */
internal class OnBackPressAction(o: Any?) : AdaptedFunctionReference(
    0,
    o,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeInterned(intArrayOf(), byteArrayOf(1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 1), false),
    decodeInterned(intArrayOf(), byteArrayOf(), false),
    9
), Function0<Any?> {

    /**
     * Always returns Unit after navigating back. The counter updates around goBack only write
     * companion fields and never feed into the result.
     */
    override fun invoke(): Any? {
        // For example, if invokeCounter is 0, invokeToggle becomes 61. After goBack, 61 + 107 =
        // 168, and 168 % 128 = 40 is stored back into invokeCounter.
        val firstStep = invokeCounter + 61
        invokeToggle = firstStep % 128
        goBack()
        val secondStep = invokeToggle + 107
        invokeCounter = secondStep % 128
        return Unit
    }

    /**
     * The receiver is cast to StaffLoanPayFragment, so an instance bound to any other receiver
     * fails with ClassCastException.
     */
    fun goBack() {
        val step = invokeToggle + 115
        invokeCounter = step % 128
        // parity comes from the unreduced sum, so it follows invokeToggle. If invokeToggle is 61,
        // then 61 + 115 = 176, which is even, and the branch below is skipped. An odd sum raises
        // NullPointerException after navigateBack has already run.
        val parity = step % 2
        (receiver as StaffLoanPayFragment).navigateBack()
        if (parity != 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * KEY_BYTES feeds buildName, and decode indexes it at position 3.
         */
        private val KEY_BYTES = byteArrayOf()
        /**
         * Only the low two bits of SEED are used; 142 and 3 gives 2.
         */
        private const val SEED = 142
        /**
         * decode writes these two counters and keeps them within 0..127.
         */
        private var decodeCounter = 0
        private var decodeToggle = 1
        /**
         * invoke and goBack write these two counters.
         */
        private var invokeCounter = 0
        private var invokeToggle = 1
        /**
         * decode restores this table one character at a time before taking its slice.
         */
        private val encodedChars = charArrayOf()

        /**
         * Runs decode into a one-slot array and interns the result, so equal decoded names share a
         * single String instance. result[0] must hold a String or the cast fails.
         */
        private fun decodeInterned(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            val result = arrayOfNulls<Any>(1)
            decode(params, flags, reverse, result)
            return (result[0] as String).intern()
        }

        /** Rebuilds a string from [encodedChars]: slice, per-character transforms, rotation, reversal and shift. */
        private fun decode(params: IntArray, flags: ByteArray?, reverse: Boolean, result: Array<Any?>) {
            // holder carries the loop index for the flag pass. It is passed to the reflected
            // method at the end of each iteration, and the while loop at 166 has no increment of
            // its own, so progress depends on that call advancing holder.index.
            val holder = IntHolder()
            // Layout of params: index 0 is the start offset into the table, 1 is the slice length,
            // 2 is the amount subtracted from each character, and 3 is the left-rotation amount.
            val start = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Every table character is passed through an Int-to-Char method and written to a new
            // array, which leaves encodedChars itself unchanged.
            var table: CharArray? = encodedChars
            if (table != null) {
                val size = table.size
                val restored = CharArray(size)
                val outerStep = decodeCounter + 107
                decodeToggle = outerStep % 128
                for (i in 0 until size) {
                    val step = decodeToggle + 59
                    decodeCounter = step % 128
                    val current = table[i]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(current.code)
                        // A cached method is tried first. loadMethod is called with computed
                        // arguments only when cachedMethod returns null.
                        var method: Any? = MethodLookup.cachedMethod(848394456)
                        if (method == null) {
                            val first = 78 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                            val key = (KeyEvent.normalizeMetaState(0) + 10756).toChar()
                            val b = KEY_BYTES[3]
                            val negated = (-b).toByte()
                            method = MethodLookup.loadMethod(
                                first, second, key, -1929568954, false,
                                buildName((b - 1).toByte().toShort(), negated, (negated + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the
                        // underlying cause is rethrown and callers see the original exception.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    restored[i] = charValue
                }
                table = restored
            }
            // Takes the slice [start, start + count) of the restored table; arraycopy throws
            // IndexOutOfBoundsException if the slice runs past the table.
            var chars = CharArray(count)
            System.arraycopy(table, start, chars, 0, count)
            // A null flags array skips the chained pass. Otherwise flags needs at least count
            // entries.
            if (flags != null) {
                val decoded = CharArray(count)
                holder.index = 0
                // previous starts as NUL and then holds the last decoded character, so each output
                // character depends on its own input and on the one decoded before it.
                var previous = '\u0000'
                while (holder.index < count) {
                    // A flag of 1 selects one two-argument transform and any other value selects
                    // the other. Both receive the current character and previous.
                    if (flags[holder.index].toInt() == 1) {
                        val step = decodeToggle + 37
                        decodeCounter = step % 128
                        val position = holder.index
                        val current = chars[holder.index]
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodLookup.cachedMethod(-712647920)
                            if (method == null) {
                                val first = ExpandableListView.getPackedPositionChild(0L) + 485
                                val second = Color.alpha(0) + 6
                                val key = (View.MeasureSpec.getSize(0) + 33512).toChar()
                                // SEED and 3 gives 2, which becomes the offset argument to
                                // buildName here.
                                val b = (SEED and 3).toByte()
                                val negated = (-KEY_BYTES[3]).toByte()
                                method = MethodLookup.loadMethod(
                                    first, second, key, 1810480782, false,
                                    buildName(b.toShort(), negated, (negated + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = charValue
                    } else {
                        val position = holder.index
                        val current = chars[holder.index]
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodLookup.cachedMethod(2099920266)
                            if (method == null) {
                                method = MethodLookup.loadMethod(
                                    72 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                                    (View.MeasureSpec.getSize(0) + 18001).toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = charValue
                    }
                    // previous must be set from decoded before holder is advanced by the call
                    // below.
                    previous = decoded[holder.index]
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method: Any? = MethodLookup.cachedMethod(541561906)
                        if (method == null) {
                            val first = TextUtils.getTrimmedLength("") + 460
                            val second = 6 - (android.os.Process.myPid() shr 22)
                            val key = (Color.alpha(0) + 54379).toChar()
                            val b = KEY_BYTES[3]
                            val negated = (-b).toByte()
                            method = MethodLookup.loadMethod(
                                first, second, key, -1641287252, false,
                                buildName(b.toShort(), negated, (negated + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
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
                chars = decoded
            }
            // Rotates left by rotation, which must not exceed count. For example, with "abcde",
            // count 5 and rotation 2, split is 3 and the result is "cdeab".
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the current characters into a new array.
            if (reverse) {
                val reversed = CharArray(count)
                holder.index = 0
                while (holder.index < count) {
                    reversed[holder.index] = chars[count - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // Subtracts params[2] from each character, so 'd' with a shift of 3 becomes 'a'.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < count) {
                    chars[holder.index] = chars[holder.index] - params[2]
                    holder.index++
                }
            }
            result[0] = String(chars)
        }

        /** Builds a member name from [KEY_BYTES], one byte per step. */
        private fun buildName(offset: Short, start: Byte, count: Byte): String {
            // Produces 1 - 4 * count bytes. value starts at 106 - 2 * offset and each later byte
            // subtracts the next table byte. For example, a count of -1 gives five bytes at
            // positions 0 to 4, and the first byte read comes from table[start + 5].
            val table = KEY_BYTES
            var index = start + 4
            var value = 106 - offset * 2
            val scaled = count * 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (table == null) {
                value = last + -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    // The deprecated hibyte constructor maps each byte to a character whose high
                    // byte is 0.
                    return java.lang.String(out, 0).toString()
                }
                val next = table[index]
                position++
                value += -next
            }
        }
    }
}
