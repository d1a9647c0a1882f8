/*
 * Turns a call to navigateBack on a BNPReviewTopUpFragment into a zero-argument function, declared
 * to Kotlin reflection as an adapted reference owned by ExtFragmentKt. The reference name and
 * signature come from decryptString. It fills a char array from an offset, remaps each char
 * through a method obtained from MethodLookup, then may rotate and reverse it. decodeName supplies
 * the name handed to MethodLookup.load. invoke delegates the navigation to invoke_2, and both
 * write altCounterA.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.math.sign
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Arity 0 matches Function0. The receiver is stored by the reference and cast to
 * BNPReviewTopUpFragment in invoke_2, so any other receiver, including null, makes the call throw.
 */
internal class BNPReviewTopUpFragmentOnBackPress1(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    referenceName(),
    referenceSignature(),
    9,
), Function0<Any?> {

    override fun invoke() {
        // altCounterB is only read in this class and stays 1. So counter is 64, altCounterA
        // becomes 64 and parity is 0, which means the throw below is not reached.
        val counter = altCounterB + 63
        altCounterA = counter % 128
        val parity = counter % 2
        invoke_2()
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Performs the navigation; the writes around it set altCounterA to 44 and then to 26 while
     * altCounterB is 1.
     */
    fun invoke_2() {
        var counter = altCounterB + 43
        altCounterA = counter % 128
        (receiver as BNPReviewTopUpFragment).navigateBack()
        counter = altCounterB + 25
        altCounterA = counter % 128
    }

    companion object {

        private val KEY_BYTES = byteArrayOf()
        private const val KEY_SEED = 234

        /**
         * stepCounter and stepSeed are stepped by decryptString, and altCounterA by invoke and
         * invoke_2. methodKey is passed as the second int argument to the char-remapping method.
         */
        private var stepCounter = 0
        private var stepSeed = 1
        private var altCounterA = 0
        private var altCounterB = 1
        private var methodKey = -1215772594

        /**
         * Runs on every construction, because the constructor passes its result to the superclass.
         * Interning makes all instances share one String for the name.
         */
        private fun referenceName(): String {
            val out = arrayOfNulls<Any>(1)
            decryptString(
                201 - ExpandableListView.getPackedPositionChild(0L),
                charArrayOf(),
                13 - SystemClock.uptimeMillis().sign,
                10 - (KeyEvent.getMaxKeyCode() shr 16),
                true,
                out,
            )
            return (out[0] as String).intern()
        }

        /**
         * Works like referenceName, but with reverse set to false, so the chars are only shifted,
         * remapped and possibly rotated.
         */
        private fun referenceSignature(): String {
            val out = arrayOfNulls<Any>(1)
            decryptString(
                198 - TextUtils.getOffsetBefore("", 0),
                charArrayOf(),
                Process.getGidForName("") + 71,
                24 - SystemClock.elapsedRealtime().sign,
                false,
                out,
            )
            return (out[0] as String).intern()
        }

        // Shifts each char by the offset and maps it through a looked-up method,
        // then rotates the result and optionally reverses it; the text goes to out[0].
        private fun decryptString(
            offset: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>,
        ) {
            // state carries the index, the current char code and the rotation shift. The loop body
            // never increments state.index itself. The second looked-up method receives state as
            // both arguments, and the loop ends only once state.index reaches length.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            stepCounter = (stepSeed + 59) % 128
            while (state.index < length) {
                state.current = source[state.index].code
                // For example, a source code of 5 with an offset of 200 stores 205, which the
                // first looked-up method then replaces using methodKey.
                result[state.index] = (offset + state.current).toChar()
                val position = state.index
                val encoded = result[position]
                val key = methodKey
                val decoded = try {
                    // A cached method is used when present. Only a miss triggers
                    // MethodLookup.load, with a name built by decodeName and the expected
                    // parameter types.
                    var method = MethodLookup.cached(590080652)
                    if (method == null) {
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        method = MethodLookup.load(
                            447 - KeyEvent.getModifierMetaStateMask().toByte(),
                            View.MeasureSpec.getSize(0) + 6,
                            (59491 - Color.red(0)).toChar(),
                            -1656254702,
                            false,
                            decodeName(first, second.toShort(), (second - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, encoded.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException. Rethrowing the
                    // cause surfaces the original error, or the Throwable itself when it has no
                    // cause.
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val timeout = ViewConfiguration.getZoomControlsTimeout()
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.load(
                            509 - timeout.sign,
                            Color.alpha(0) + 3,
                            (22441 - Color.blue(0)).toChar(),
                            1554761600,
                            false,
                            decodeName(first, second.toShort(), (second - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stepSeed = (stepCounter + 27) % 128
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab. A
            // rotation larger than length gives a negative arraycopy range and throws
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                stepCounter = (stepSeed + 1) % 128
                state.shift = rotation
                // The copy is required because both arraycopy calls write into result while
                // reading the original order.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val counter = stepCounter + 49
                    stepSeed = counter % 128
                    // The parity of stepCounter + 49 picks the branch. An even sum writes
                    // result[0] into the slot; an odd sum writes the mirrored char.
                    if (counter % 2 == 0) {
                        reversed[state.index] = result[0]
                        try {
                            var method = MethodLookup.cached(-490233314)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val first: Byte = 0
                                val second = first
                                method = MethodLookup.load(
                                    TextUtils.getTrimmedLength("") + 508,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                                    (22441 - Color.red(0)).toChar(),
                                    1554761600,
                                    false,
                                    decodeName(first, second.toShort(), (second - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // With length 4, index 0 takes result[3] and index 3 takes result[0].
                        reversed[state.index] = result[length - state.index - 1]
                        try {
                            var method = MethodLookup.cached(-490233314)
                            if (method == null) {
                                val first: Byte = 0
                                val second = first
                                method = MethodLookup.load(
                                    ExpandableListView.getPackedPositionType(0L) + 508,
                                    3 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    (22441 - View.getDefaultSize(0, 0)).toChar(),
                                    1554761600,
                                    false,
                                    decodeName(first, second.toShort(), (second - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                result = reversed
            }
            // The text is returned only through out[0]; referenceName and referenceSignature read
            // and intern it.
            out[0] = String(result)
        }

        /**
         * value starts at seed + 98, and each later byte subtracts the next KEY_BYTES entry. Every
         * call here passes scale 0, so count and last are 0. The loop then stores the single byte
         * seed + 98 and returns before reading KEY_BYTES.
         */
        private fun decodeName(seed: Byte, scale: Short, start: Short): String {
            val bytes = KEY_BYTES
            var value = seed + 98
            val count = scale * 3
            var position = start + 4
            // A positive scale makes the size negative and throws NegativeArraySizeException.
            val buffer = ByteArray(1 - count)
            val last = 0 - count
            var index = -1
            if (bytes == null) {
                value = position + -last
            }
            while (true) {
                index++
                position++
                buffer[index] = value.toByte()
                if (index == last) {
                    // each byte becomes one char with a zero high byte
                    return String(buffer, Charsets.ISO_8859_1)
                }
                value += -bytes[position]
            }
        }
    }
}
