/*
 * Supplies one shared function object that inflates FragmentCoroporatePaymentsListBinding from a
 * LayoutInflater, an optional parent and an attach flag by calling the binding's static inflate.
 * The object is a FunctionReferenceImpl of arity 3 whose name and signature strings are built at
 * construction by decodeChars. decodeChars shifts each input char, passes it through a
 * reflectively resolved method together with decodeKey, then rotates the array and can reverse it.
 * Companion initialization order matters: initDecodeKey must run before INSTANCE is built, because
 * the constructor arguments call decodeChars, which reads decodeKey.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.reflect.IntTriple
import reflect.MethodLookup
import com.veldarex.billsandpayments.databinding.FragmentCoroporatePaymentsListBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The private constructor leaves INSTANCE as the only instance; the superclass gets arity 3, the
 * binding class as owner, the two run blocks as name and signature, and flags 0.
 */
internal class CorporatePaymentsListFragmentBindingInflater private constructor() :
    FunctionReferenceImpl(
        3,
        FragmentCoroporatePaymentsListBinding::class.java,
        run {
            /**
             * Offset, length and rotation are formed from platform calls combined with constants,
             * then handed to decodeChars.
             */
            val offset = 235 - KeyEvent.normalizeMetaState(0)
            val chars = charArrayOf()
            val length = 7 - View.resolveSizeAndState(0, 0, 0)
            val rotation = View.resolveSizeAndState(0, 0, 0) + 2
            val out = arrayOfNulls<Any>(1)
            /**
             * decodeChars returns through out[0] rather than a return value; the string is
             * interned so equal names share one instance.
             */
            decodeChars(offset, chars, length, rotation, true, out)
            (out[0] as String).intern()
        },
        run {
            // Same pattern as the block above, with different platform inputs feeding offset,
            // length and rotation.
            val offset = KeyEvent.getModifierMetaStateMask().toByte() + 230
            val chars = charArrayOf()
            val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 146
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // The packed position is mapped to its sign (-1, 0 or 1) before being subtracted from
            // 10.
            val rotation = 10 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decodeChars(offset, chars, length, rotation, true, out)
            (out[0] as String).intern()
        },
        0,
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentCoroporatePaymentsListBinding {
        // invokeCounterB is only read, never written, so with its value 1 first is 114 and second
        // is 54; both are even, and the binding from the second inflate call is returned.
        val first = invokeCounterB + 113
        invokeCounterA = first % 128
        if (first % 2 != 0) {
            FragmentCoroporatePaymentsListBinding.inflate(inflater, group, attachToParent)
            throw NullPointerException()
        }
        val binding = FragmentCoroporatePaymentsListBinding.inflate(inflater, group, attachToParent)
        val second = invokeCounterB + 53
        invokeCounterA = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }
    companion object {
        private val encodedBytes = byteArrayOf()
        private const val encodedLength = 35

        // Counters stepped by decodeChars
        private var stateB = 0
        private var stateA = 1

        // Counters stepped by invoke
        private var invokeCounterA = 0
        private var invokeCounterB = 1

        // Counters stepped by the static initializer
        private var initCounterA = 0
        private var initCounterB = 1

        /**
         * Read by decodeChars for every character; it has to be set by initDecodeKey before the
         * first call, which the companion init order ensures.
         */
        private var decodeKey = 0

        /**
         * This block comes before INSTANCE, so the key is already in place when the constructor
         * arguments are evaluated.
         */
        init {
            initDecodeKey()
        }

        /**
         * Exposed as a plain static field through JvmField, so Java callers reach the shared
         * instance without a getter.
         */
        @JvmField
        val INSTANCE = CorporatePaymentsListFragmentBindingInflater()

        init {
            // With initCounterB at 1 the sum is 46, which is even, so initialization finishes
            // without throwing.
            val counter = initCounterB + 45
            initCounterA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initDecodeKey() {
            // Only the companion init calls this; it overwrites decodeKey unconditionally.
            decodeKey = -1215772503
        }

        /**
         * Decodes [chars] into a string stored in out[0]. Each character is shifted by [offset] and
         * transformed with [decodeKey]; the result is then rotated by [rotation] and optionally reversed.
         * The per-character transform and the index advance run through reflectively resolved methods.
         */
        @JvmStatic
        private fun decodeChars(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // The IntTriple carries index, currentChar and rotation, and is handed to the
            // reflective index call; the loop body never increments state.index itself.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.currentChar = chars[state.index]
                // First step for each character: add offset to its code and narrow the sum to a
                // Char.
                result[state.index] = (offset + state.currentChar.code).toChar()
                val index = state.index
                val current = result[index]
                val key = decodeKey
                val transformed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    // The Method is taken from the MethodLookup cache by id; only on a miss is it
                    // resolved, using values from platform calls and a one-char name from
                    // decodeEncodedString.
                    var method = MethodLookup.getCached(590080652)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val first = 449 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val second = (ViewConfiguration.getPressedStateDuration() shr 16) + 6
                        val seed = (59491 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, seed, -1656254702, false,
                            decodeEncodedString(zero, one.toInt(), (-one).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // exception.
                    throw e.cause ?: e
                }
                result[index] = transformed
                try {
                    // The same state object is passed as both arguments; this call has to move
                    // state.index forward, otherwise the while loop cannot end.
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCached(-490233314)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val first = 509 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3
                        // All three resolution sites for id -490233314 pass the same seed base,
                        // key, name and parameter types, so whichever site resolves first fills
                        // the cache for the others.
                        val seed = (22441 - (Process.myTid() shr 22)).toChar()
                        val zero: Byte = 0
                        val same: Byte = zero
                        method = MethodLookup.resolve(
                            first, second, seed, 1554761600, false,
                            decodeEncodedString(zero, same.toInt(), (same - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. For example, length 5, rotation 2 and "abcde" give
            // "cdeab": chars 0..1 move to 3..4 and chars 2..4 move to 0..2. rotation must not
            // exceed length, or arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                // Steps stateB from stateA modulo 128; stateB's parity later decides the starting
                // index of the reverse pass.
                val counter = stateA + 113
                stateB = counter % 128
                state.rotation = rotation
                val cs3 = CharArray(length)
                System.arraycopy(result, 0, cs3, 0, length)
                System.arraycopy(cs3, 0, result, (length - state.rotation), state.rotation)
                System.arraycopy(cs3, state.rotation, result, 0, (length - state.rotation))
            }
            // The parity of stateB + 39 picks whether the reversed copy starts at index 1 or 0;
            // stateA is updated along the way.
            if (reverse) {
                val counter = stateB + 39
                stateA = counter % 128
                val cs4: CharArray
                if (counter % 2 == 0) {
                    cs4 = CharArray(length)
                    state.index = 1
                } else {
                    cs4 = CharArray(length)
                    state.index = 0
                }
                while (true) {
                    if (state.index >= length) {
                        break
                    }
                    // Each iteration re-derives stateB from stateA and uses its parity to choose
                    // between the two source-index formulas.
                    val step = stateA + 119
                    stateB = step % 128
                    if (step % 2 != 0) {
                        cs4[state.index] = result[(length - state.index)]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodLookup.getCached(-490233314)
                            if (method == null) {
                                val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 508
                                val second = 3 - Gravity.getAbsoluteGravity(0, 0)
                                val seed = (22441 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                                val zero: Byte = 0
                                val same: Byte = zero
                                method = MethodLookup.resolve(
                                    first, second, seed, 1554761600, false,
                                    decodeEncodedString(zero, same.toInt(), (same - 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Mirror copy: with length 3, index 0 reads result[2], 1 reads result[1]
                        // and 2 reads result[0], so "abc" becomes "cba".
                        cs4[state.index] = result[(length - state.index - 1)]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodLookup.getCached(-490233314)
                            if (method == null) {
                                val first = Color.argb(0, 0, 0, 0) + 508
                                val second = 3 - View.getDefaultSize(0, 0)
                                val seed = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 22441).toChar()
                                val zero: Byte = 0
                                val same: Byte = zero
                                method = MethodLookup.resolve(
                                    first, second, seed, 1554761600, false,
                                    decodeEncodedString(zero, same.toInt(), (same - 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The reversed buffer replaces result, so later code only sees the reversed order.
                result = cs4
            }
            // Writes the decoded text into the caller's one-slot array.
            out[0] = String(result)
        }

        /**
         * Builds a short string from [encodedBytes]; each char is the low byte of a running value.
         */
        @JvmStatic
        private fun decodeEncodedString(length: Byte, offset: Int, key: Byte): String {
            // size is 1 - 2 * length, so every shown caller, which passes length 0, gets a
            // one-char string and the loop returns on its first pass before encodedBytes is read.
            val size = 1 - length * 2
            var keyIdx = key + 4
            var value = offset + 98
            val bytes = encodedBytes
            val res = ByteArray(size)
            var i: Int
            if (bytes == null) {
                value += -keyIdx
                i = 0
            } else {
                i = 0
            }
            while (true) {
                val next = i + 1
                // Each output byte is the low 8 bits of the running value; on later passes the
                // value is reduced by successive bytes of encodedBytes.
                res[i] = value.toByte()
                if (next == size) {
                    // Masking with 0xff keeps each char in 0..255 instead of sign-extending
                    // negative bytes.
                    return String(CharArray(size) { (res[it].toInt() and 0xff).toChar() })
                }
                keyIdx++
                value += -bytes[keyIdx]
                i = next
            }
        }
    }
}
