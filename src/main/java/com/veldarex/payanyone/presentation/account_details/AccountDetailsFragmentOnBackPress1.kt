/*
 * Wraps AccountDetailsFragment.navigateBack as a zero-argument function reference bound to one
 * fragment, so it can be passed wherever a () -> Any? callback is expected. The constructor gives
 * Kotlin's function-reference machinery an owner class plus a name and signature, which
 * decodeToString builds at construction. Calling invoke forwards to invoke_2, which casts the
 * bound receiver and navigates back. The companion holds the decoding helpers and counters that
 * every instance shares. decode rebuilds text from a char table through several methods that
 * MethodLookup finds by reflection, then rearranges the result.
 */
package com.veldarex.payanyone.presentation.account_details

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Arity 0 matches the no-argument invoke. The owner class is loaded by name, so construction
 * throws ClassNotFoundException if that class is absent.
 */
internal class AccountDetailsFragmentOnBackPress1(boundReceiver: Any?) : AdaptedFunctionReference(
    0,
    boundReceiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeToString(intArrayOf(), byteArrayOf(1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 1)),
    decodeToString(intArrayOf(), byteArrayOf()),
    9
), () -> Any? {

    override fun invoke() {
        val i1 = invokeStepA + 35
        invokeStepB = i1 % 128
        val i2 = i1 % 2
        // Navigation itself happens in invoke_2; invoke adds nothing beyond the counter work
        // around that call.
        invoke_2()
        if (i2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Calls navigateBack on the bound receiver. A receiver of any other type raises
     * ClassCastException at the cast.
     */
    fun invoke_2() {
        val i1 = invokeStepA + 31
        invokeStepB = i1 % 128
        if (i1 % 2 == 0) {
            (receiver as AccountDetailsFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as AccountDetailsFragment).navigateBack()
        val i2 = invokeStepA + 99
        invokeStepB = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()

        private const val NAME_SEED: Int = 3

        private var decodeStepA: Int = 0
        private var decodeStepB: Int = 1
        private var invokeStepA: Int = 0
        private var invokeStepB: Int = 1

        private val charTable: CharArray? = charArrayOf()

        /**
         * Runs decode without reversal and interns the text, so equal decoded names share one
         * String instance.
         */
        private fun decodeToString(keys: IntArray, mask: ByteArray?): String {
            val out = arrayOfNulls<Any>(1)
            decode(keys, mask, false, out)
            return (out[0] as String).intern()
        }

        // Rebuilds a string from the char table using the keys and mask; the result goes to out[0].
        private fun decode(keys: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // The index lives in a holder object so that it can be passed to the reflective call
            // at the end of the mask loop, which receives it as both arguments.
            val position = IntHolder2()
            // keys needs at least four entries here, or an ArrayIndexOutOfBoundsException is
            // thrown before any work is done.
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var source = charTable
            // When a char table exists, each char is first mapped through a reflectively found
            // one-argument method. The mapped copy replaces the table for this call only, and the
            // table itself is left unchanged.
            if (source != null) {
                val i5 = decodeStepB + 95
                decodeStepA = i5 % 128
                val size = source.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val c = source[index]
                    val charValue: Char
                    try {
                        // Each Method is looked up in MethodLookup's cache by key and resolved
                        // only on a miss.
                        var method = MethodLookup.cached(848394456)
                        if (method == null) {
                            val b = (NAME_SEED - 3).toByte()
                            method = MethodLookup.resolve(
                                View.MeasureSpec.getSize(0) + 78,
                                6 - ExpandableListView.getPackedPositionGroup(0L),
                                (Gravity.getAbsoluteGravity(0, 0) + 10756).toChar(),
                                -1929568954,
                                false,
                                methodName(b, b.toShort(), b.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        charValue = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause lets callers see the
                        // original exception; when there is no cause, the throwable itself is
                        // rethrown.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                source = mapped
            }
            var result = CharArray(length)
            // Takes length chars starting at offset. A range past the end of the source makes
            // arraycopy throw IndexOutOfBoundsException.
            System.arraycopy(source, offset, result, 0, length)
            // With a mask, each char is rewritten from itself and the previously decoded char, so
            // every output char depends on the one before it. The first char is paired with the
            // zero char. A mask byte of 1 selects one method and any other value selects a second.
            if (mask != null) {
                val i5 = decodeStepA + 33
                decodeStepB = i5 % 128
                val decoded = CharArray(length)
                position.value = 0
                var previous = '\u0000'
                while (true) {
                    if (position.value >= length) {
                        result = decoded
                        break
                    }
                    val i7 = decodeStepB + 93
                    decodeStepA = i7 % 128
                    if (mask[position.value] == 1.toByte()) {
                        val index = position.value
                        val current = result[position.value]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val b = (NAME_SEED - 3).toByte()
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 484,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 33513).toChar(),
                                    1810480782,
                                    false,
                                    methodName(b, b.toShort(), (b + 2).toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    } else {
                        val index = position.value
                        val current = result[position.value]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                val priority = ((Process.getThreadPriority(0) + 20) shr 6) + 72
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = MethodLookup.resolve(
                                    priority,
                                    7 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                    (TextUtils.indexOf("", '0', 0) + 18002).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    }
                    // The char just decoded, not the input char, becomes previous for the next
                    // position.
                    previous = decoded[position.value]
                    // Nothing else in this loop changes position, so the loop can only reach its
                    // exit through this call.
                    try {
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            val b = (NAME_SEED - 3).toByte()
                            method = MethodLookup.resolve(
                                View.resolveSize(0, 0) + 460,
                                MotionEvent.axisFromString("") + 7,
                                (ExpandableListView.getPackedPositionType(0L) + 54379).toChar(),
                                -1641287252,
                                false,
                                methodName(b, b.toShort(), (b + 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, position, position)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation. For length 5 and rotation 2, split is 3, so copy[0..1]
            // lands at result[3..4] and copy[2..4] at result[0..2], turning abcde into cdeab. A
            // rotation larger than length makes split negative and arraycopy throw.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reverses the chars: with length 3, result[2], result[1] and result[0] fill positions
            // 0, 1 and 2.
            if (reverse) {
                val i5 = decodeStepA + 9
                decodeStepB = i5 % 128
                val reversed = CharArray(length)
                position.value = 0
                while (position.value < length) {
                    val i7 = decodeStepB + 45
                    decodeStepA = i7 % 128
                    reversed[position.value] = result[length - position.value - 1]
                    position.value++
                }
                result = reversed
            }
            if (shift > 0) {
                position.value = 0
                while (position.value < length) {
                    val i5 = decodeStepA + 61
                    decodeStepB = i5 % 128
                    val next: Int
                    if (i5 % 2 == 0) {
                        result[position.value] = (result[position.value].code / keys[4]).toChar()
                        next = position.value
                    } else {
                        // Subtracts the shift value from the char code; for example, 'd' (100)
                        // with shift 3 becomes 'a' (97).
                        result[position.value] = (result[position.value].code - keys[2]).toChar()
                        next = position.value + 1
                    }
                    position.value = next
                    val i6 = decodeStepB + 63
                    decodeStepA = i6 % 128
                }
            }
            // The String is built from the final array, so every enabled step applies in this
            // order: table mapping, slice, mask, rotation, reversal, shift.
            out[0] = String(result)
        }

        // Builds the name of a reflectively resolved method from the name bytes.
        private fun methodName(b: Byte, s: Short, s1: Short): String {
            val source = nameBytes
            var index = 4 - b * 3
            var value = 106 - s1 * 2
            val size = 1 - s * 3
            // A size of zero makes the first write throw, and a negative size makes this
            // allocation throw NegativeArraySizeException.
            val bytes = ByteArray(size)
            var position: Int
            // If nameBytes is null, only a one-byte result is possible, because any later byte
            // dereferences source with !!.
            if (source == null) {
                value = -value + size
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == size) {
                    // The deprecated hibyte constructor with 0 turns each byte into a char whose
                    // high byte is zero.
                    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    return java.lang.String(bytes, 0).toString()
                }
                value = -source!![index] + value
                index++
            }
        }
    }
}
