/*
 * Provides a zero-argument function reference that navigates a
 * CorporatePaymentConfirmDetailsFragment back when invoked. It is built as an
 * AdaptedFunctionReference owned by the ExtFragmentKt class. Its name and signature strings come
 * from decodeText at construction, which runs decodeString over an empty char array with a seed
 * taken from a system value. invoke calls goBack, which casts the bound receiver and calls
 * navigateBack. decodeString follows the same steps as the one in AllObserversEventCollector but
 * uses its own cipherKey and its own counters, which are shared by all instances.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.confirm

import android.graphics.PointF
import android.os.Process
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * The arity 0 and Function0 match the no-argument invoke. The superclass stores the receiver,
 * which must be a CorporatePaymentConfirmDetailsFragment because goBack casts it.
 */
internal class OnBackPressAction(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeText(KeyEvent.normalizeMetaState(0), charArrayOf()),
    decodeText(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf()),
    9
), Function0<Any?> {
    /**
     * Navigation happens inside goBack, and this method returns Unit to satisfy Function0<Any?>.
     */
    override fun invoke(): Any? {
        val entry = flowTock + 71
        flowTick = entry % 128
        goBack()
        val exit = flowTick + 9
        flowTock = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return Unit
    }

    /**
     * If the receiver is of another type, the cast throws ClassCastException. If it is null, the
     * cast throws NullPointerException. In both cases this happens before any navigation.
     */
    fun goBack() {
        val entry = flowTick + 107
        flowTock = entry % 128
        (receiver as CorporatePaymentConfirmDetailsFragment).navigateBack()
        val exit = flowTock + 105
        flowTick = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 167

        // Counters driving the obfuscated control-flow checks.
        private var decodeTick = 0
        private var decodeTock = 1
        private var flowTick = 0
        private var flowTock = 1
        private var cipherKey = -3716266024278955978L

        /**
         * This runs twice per constructed instance, once for the name and once for the signature,
         * because constructor arguments are evaluated on every construction. Interning makes equal
         * results share one String instance.
         */
        private fun decodeText(seed: Int, data: CharArray): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, data, out)
            return (out[0] as String).intern()
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeString(seed: Int, data: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            // As in the other decoder, the first four permuted chars form a prefix that serves as
            // the XOR key for every later char.
            val chars = CharPermuter.permute(cipherKey xor -0x25bb913bc27165a8L, data, seed)
            permuter.position = 4
            while (permuter.position < chars.size) {
                val step = decodeTock + 109
                decodeTick = step % 128
                permuter.offset = permuter.position - 4
                val index = permuter.position
                val mixed = (chars[permuter.position].code xor chars[permuter.position % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = cipherKey
                val decodedChar = try {
                    // The method is resolved reflectively only when the cache lookup returns null,
                    // and then it is called with the mixed code, the offset and cipherKey.
                    var charMethod = MethodLookup.cached(-212998403)
                    if (charMethod == null) {
                        charMethod = MethodLookup.resolve(
                            105 - MotionEvent.axisFromString(""),
                            6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (53785 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                            1294041955,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (charMethod as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the InvocationTargetException that
                    // Method.invoke adds.
                    throw e.cause ?: e
                }
                chars[index] = decodedChar
                try {
                    // This call is the only thing that advances permuter.position, so the loop
                    // depends on it to reach chars.size.
                    var stepMethod = MethodLookup.cached(1863778244)
                    if (stepMethod == null) {
                        // Both axes are zero, so length is 0 and the sign branch below adds 0.
                        val length = PointF.length(0.0f, 0.0f)
                        stepMethod = MethodLookup.resolve(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 60,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                            ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = decodeTock + 9
                decodeTick = next % 128
            }
            // The decoded text skips the four prefix chars.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * The parameters are ordered differently from the other decodeName. Here the start value
         * grows with base and the read position moves back by four for each unit of offset. With
         * count 0 the result is one byte and nameBytes is not read.
         */
        private fun decodeName(count: Byte, base: Byte, offset: Int): String {
            var value = base * 2 + 67
            val last = count * 2
            val source = nameBytes
            var pos = 4 - offset * 4
            val out = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value = last - pos
                pos++
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += -source!![pos]
                pos++
            }
        }
    }
}
