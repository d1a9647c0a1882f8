/*
 * Binds a fragment's back navigation to a zero-argument callback that behaves as a Kotlin function
 * reference. The superclass receives the fragment as receiver, the class that owns navigateBack,
 * and a name and a signature string that the companion's decode routine builds while the object is
 * constructed. Calling invoke casts the receiver to CorporatePayDetailsFragment and navigates
 * back, updating shared companion counters before and after. decode makes two passes over its
 * input, calling reflectively resolved static methods that share one PairHolder holding the seed
 * and the current index.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.paydetails

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

import com.veldarex.shared.extensions.navigateBack

import java.lang.reflect.Method

import kotlin.jvm.internal.AdaptedFunctionReference

import decoder.MethodLookup
import app.reflect.PairHolder

/**
 * Arity 0 matches the () -> Any? interface, so the reference takes no call arguments and relies
 * only on the bound receiver.
 */
internal class CorporatePayDetailsOnBackPress(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    run {
        /**
         * decode returns its string through a one-element out array rather than a return value,
         * and the string is interned before it reaches the superclass.
         */
        val result = arrayOfNulls<Any>(1)
        decode(62382 - TextUtils.indexOf("", '0'), charArrayOf(), result)
        (result[0] as String).intern()
    },
    run {
        val result = arrayOfNulls<Any>(1)
        decode(5333 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf(), result)
        (result[0] as String).intern()
    },
    9,
), () -> Any? {
    companion object {
        /**
         * These counters live in the companion, so every instance reads and writes the same
         * values.
         */
        @JvmStatic
        private var decodeBase: Int = 0
        @JvmStatic
        private var decodeState: Int = 1
        @JvmStatic
        private var slot: Int = 0
        @JvmStatic
        private var keyMask: Long = -5568962039391167110L
        @JvmStatic
        private var spare: Int = 1

        /**
         * Decodes [chars] with [seed] through reflectively resolved helpers and stores the string in result[0].
         */
        private fun decode(
            seed: Int,
            chars: CharArray,
            result: Array<Any?>,
        ) {
            // The same holder is passed as both object arguments to every reflective call, so
            // those calls can read the seed and move the index.
            val pairHolder = PairHolder()
            pairHolder.seed = seed
            val length = chars.size
            val values = LongArray(length)
            pairHolder.index = 0
            // The index changes only inside the invoked helper, so this loop ends only if that
            // helper advances it.
            while (pairHolder.index < chars.size) {
                // Captured before the calls because the helpers receive the holder and may move
                // its index before the value is stored.
                val position = pairHolder.index
                val c = chars[pairHolder.index]
                val value: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = pairHolder
                    args[1] = pairHolder
                    args[0] = c.code
                    // Uses the cached Method when present and resolves it only when the cache
                    // returns null.
                    var method: Any? = MethodLookup.cached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            -16777180 - Color.rgb(0, 0, 0),
                            View.combineMeasuredStates(0, 0) + 6,
                            (36910 - Color.green(0)).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java),
                        )
                    }
                    value = (method as Method).invoke(null, *args) as Long
                } catch (th: Throwable) {
                    // Reflective invoke wraps failures, so the underlying cause is rethrown when
                    // there is one.
                    throw th.cause ?: th
                }
                values[position] = value xor (keyMask xor 0x2513b1a0286094e7L)
                try {
                    val args = arrayOf<Any?>(pairHolder, pairHolder)
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0', 0) + 31,
                            6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                decodeState = (decodeBase + 19) % 128
            }
            val cArr = CharArray(length)
            pairHolder.index = 0
            // The second pass depends on the same helper to advance the index, just as the first
            // pass does.
            while (pairHolder.index < chars.size) {
                decodeState = (decodeBase + 99) % 128
                // Converting through Int keeps only the low 16 bits of each long, giving one char
                // per input position.
                cArr[pairHolder.index] = values[pairHolder.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(pairHolder, pairHolder)
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 30,
                            TextUtils.getTrimmedLength("") + 6,
                            Color.blue(0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (th2: Throwable) {
                    throw th2.cause ?: th2
                }
            }
            result[0] = String(cArr)
        }
    }

    // Worked example with slot 0: step is 119 and spare is 119, so slot becomes 122 before
    // navigating and 52 after.
    override fun invoke() {
        val step = slot + 119
        spare = step % 128
        slot = (spare + 3) % 128
        (receiver as CorporatePayDetailsFragment).navigateBack()
        slot = (spare + 61) % 128
        // slot always stays even, so this branch is never taken
        if (step % 2 == 0) {
            val unreachable = 23 / 0
        }
    }
}
