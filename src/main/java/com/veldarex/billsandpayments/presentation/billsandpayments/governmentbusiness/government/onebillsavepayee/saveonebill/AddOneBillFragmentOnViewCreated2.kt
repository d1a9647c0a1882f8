/*
 * Adapts AddOneBillFragment.onEditClicked to a one-argument function, so a caller holding a
 * Function1 can pass a GnbBillListDTO into the fragment. Each construction calls referenceName and
 * referenceSignature, and both of them run decode. decode shifts each encoded char, maps it
 * through a method that MethodCache looks up or resolves using a name from methodName, and then
 * rotates and reverses the chars if asked. The companion object holds the counters, so every
 * instance shares them.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import decoder.CharCursor
import decoder.MethodCache
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AddOneBillFragment.onEditClicked; its name and JVM signature are decoded at runtime.
internal class AddOneBillFragmentOnViewCreated2(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, AddOneBillFragment::class.java, referenceName(), referenceSignature(), 0),
    Function1<Any?, Any?> {

    /**
     * The generic Function1 entry point: callers that use the interface land here and are
     * forwarded to the typed overload below.
     */
    override fun invoke(p1: Any?): Any? {
        // Opaque counter updates
        val tick = invokeTick + 55
        invokeTock = tick % 128
        val parity = tick % 2
        // An argument that is not a GnbBillListDTO fails this cast before the fragment is reached.
        invoke(p1 as GetOneBillPaymentList.GnbBillListDTO)
        val unit = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        return unit
    }

    /**
     * Calls onEditClicked on the bound receiver, which must be an AddOneBillFragment for the cast
     * to succeed.
     */
    fun invoke(dto: GetOneBillPaymentList.GnbBillListDTO) {
        val tock = invokeTock + 115
        invokeTick = tock % 128
        if (tock % 2 != 0) {
            (receiver as AddOneBillFragment).onEditClicked(dto)
            throw NullPointerException()
        }
        (receiver as AddOneBillFragment).onEditClicked(dto)
        val next = invokeTick + 17
        invokeTock = next % 128
    }

    /**
     * All state here is static: instances share the counters without synchronization, and CHAR_KEY
     * is the second argument of the per-char mapping method.
     */
    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 13
        private var decodeTick = 0
        private var decodeTock = 1
        private var invokeTick = 0
        private var invokeTock = 1
        private const val CHAR_KEY = -1215772523

        /**
         * The sign of a platform value moves the base offset by -1, 0 or +1; shifted platform
         * constants adjust length and rotation; no reversal; the result is interned.
         */
        private fun referenceName(): String {
            val complexToFloat = TypedValue.complexToFloat(0)
            val offset = 289 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val encoded = charArrayOf()
            val length = 13 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val rotation = (KeyEvent.getMaxKeyCode() shr 16) + 1
            val out = arrayOfNulls<Any>(1)
            decode(offset, encoded, length, rotation, false, out)
            return (out[0] as String).intern()
        }

        /**
         * Same scheme as referenceName, but with reversal on, so the chars are rotated and then
         * read back to front.
         */
        private fun referenceSignature(): String {
            val uptimeMillis = SystemClock.uptimeMillis()
            val offset = 287 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val encoded = charArrayOf()
            val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 102
            val rotation = (ViewConfiguration.getPressedStateDuration() shr 16) + 4
            val out = arrayOfNulls<Any>(1)
            decode(offset, encoded, length, rotation, true, out)
            return (out[0] as String).intern()
        }

        // Shifts each char by the offset, maps it through a reflectively resolved method,
        // then optionally rotates and reverses the result.
        private fun decode(offset: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // One CharCursor carries the index, the current char and the shift through every step,
            // and it is passed as both arguments to the advancing method.
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.index = 0
            // Nothing in this body increments cursor.index directly, so the loop depends on the
            // second reflective call to move it forward.
            while (cursor.index < length) {
                cursor.current = encoded[cursor.index]
                // Adds offset to the char code and narrows back to Char, wrapping modulo 65536;
                // with offset 1, 'a' (97) becomes 'b' (98).
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val c = chars[position]
                val key = CHAR_KEY
                val decoded = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // The mapping method is looked up by id first; only on a cache miss is its
                    // name built with methodName and resolved with (int, int) parameter types.
                    var method = MethodCache.cached(590080652)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val first = 448 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val second = 6 - View.combineMeasuredStates(0, 0)
                        val third = (59491 - View.combineMeasuredStates(0, 0)).toChar()
                        val low: Byte = 0
                        val high: Byte = low
                        method = MethodCache.resolve(
                            first, second, third, -1656254702, false,
                            methodName(low, high, (high - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the original exception.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.cached(-490233314)
                    if (method == null) {
                        val first = Color.red(0) + 508
                        val second = 3 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val third = (22441 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                        val low: Byte = 0
                        val high = (low + 1).toByte()
                        method = MethodCache.resolve(
                            first, second, third, 1554761600, false,
                            methodName(low, high, (-high).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, which must not exceed length: with length 5 and shift 2,
            // the copy "abcde" puts "ab" at the end and "cde" at the front, giving "cdeab".
            if (rotation > 0) {
                val tick = decodeTock + 11
                decodeTick = tick % 128
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            // Reads into a fresh array from the end, so "cdeab" becomes "baedc"; the index again
            // advances only through the reflective call.
            if (reverse) {
                val tick = decodeTock + 73
                decodeTick = tick % 128
                val reversed = CharArray(length)
                cursor.index = 0
                val tock = decodeTick + 93
                decodeTock = tock % 128
                while (cursor.index < length) {
                    val step = decodeTick + 101
                    decodeTock = step % 128
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.cached(-490233314)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val first = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 507
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val second = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 2
                            val third = (22441 - Drawable.resolveOpacity(0, 0)).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            method = MethodCache.resolve(
                                first, second, third, 1554761600, false,
                                methodName(low, high, (-high).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Swaps in the reversed array only after the loop, because reversing in place
                // would overwrite chars not yet copied.
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Builds a method name from nameBytes.
        private fun methodName(first: Byte, second: Byte, third: Int): String {
            // The first result byte is 99 minus second; each later byte subtracts the next
            // nameBytes entry from the running value, starting at index third + 5.
            var value = 99 - second
            val scaled = first * 3
            val source = nameBytes
            var sourceIndex = third + 4
            // The result holds 1 - 3*first bytes, and the loop stops when index reaches -3*first;
            // with first 0, as every caller passes, one byte is written and nameBytes is never
            // read.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                value = last + -sourceIndex
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                sourceIndex++
                if (index == last) {
                    // Each byte is masked with 0xFF before it becomes a Char, so negative bytes
                    // map to 128..255 and are not sign-extended.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                index++
                value += -source!![sourceIndex]
            }
        }
    }
}
