/*
 * Supplies a three-argument function object that inflates FragmentDisplayUtilityBillsBinding from
 * a LayoutInflater, an optional parent and an attach flag, so BindingInflater.INSTANCE can be
 * passed wherever a function of those three values returning the binding is expected. The
 * companion's init runs initFrame, then builds INSTANCE, whose superclass arguments call firstName
 * and secondName. Both of those run decryptChars, which rewrites each char through methods fetched
 * by MethodLookup and then may rotate and reverse the result. The companion's counters are shared
 * and rewritten by both invoke methods and by the helpers.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.databinding.FragmentDisplayUtilityBillsBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * FunctionReferenceImpl receives arity 3, the owner class, the name and signature strings built in
 * the companion, and a flag of 0. The strings exist before this instance does.
 */
internal class BindingInflater internal constructor() : FunctionReferenceImpl(
    3,
    FragmentDisplayUtilityBillsBinding::class.java,
    firstName(),
    secondName(),
    0
), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Hands the three values straight to the generated inflate and returns that binding. The
     * counters around the call are the same ones the generic invoke uses.
     */
    fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDisplayUtilityBillsBinding {
        stateD = (stateC + 87) % 128
        val binding = FragmentDisplayUtilityBillsBinding.inflate(inflater, parent, attachToParent)
        val check = stateD + 55
        stateC = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }

    /**
     * Entry point used through Function3. p2 may be null because it is cast to ViewGroup?. p1 and
     * p3 must be a LayoutInflater and a non-null Boolean, or the cast fails before any inflation.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        stateD = (stateC + 123) % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val check = stateD + 7
        stateC = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }

    companion object {
        /**
         * Key passed as the second argument to the first resolved method, once for each char in
         * decryptChars. It is set only by initFrame.
         */
        private var accessFrame = 0
        private val keyBytes = byteArrayOf()
        private val keySeed = 13
        /**
         * Paired counters, each updated as (partner + constant) % 128, so they stay in 0..127
         * while their partners are non-negative.
         */
        private var stateA = 0
        private var stateB = 1
        private var stateC = 0
        private var stateD = 1
        private var stateE = 0
        private var stateF = 1

        @JvmField
        val INSTANCE: BindingInflater

        /**
         * initFrame must run before BindingInflater() is constructed, because building the
         * superclass arguments reaches decryptChars, which reads accessFrame.
         */
        init {
            initFrame()
            INSTANCE = BindingInflater()
            val check = stateF + 69
            stateE = check % 128
            if (check % 2 != 0) {
                75 / 0
            }
        }

        internal fun initFrame() {
            accessFrame = -1215772651
        }

        // Decodes the given chars through reflectively resolved helpers and stores the result in out[0].
        private fun decryptChars(seed: Int, input: CharArray, count: Int, shift: Int, reverse: Boolean, out: Array<Any?>) {
            // IntTriple carries the loop index, the current code and the shift. The loops here
            // never increment index themselves; they depend on the second resolved method, which
            // gets the triple as both arguments.
            val localIntTriple = IntTriple()
            var tmpArrayOfChar = CharArray(count)
            localIntTriple.index = 0
            while (localIntTriple.index < count) {
                stateB = (stateA + 89) % 128
                localIntTriple.value = input[localIntTriple.index].code
                // Each input code is first offset by seed. For example, seed 167 and code 10 give
                // 177 before the resolved method maps it with accessFrame.
                tmpArrayOfChar[localIntTriple.index] = (seed + localIntTriple.value).toChar()
                val i = localIntTriple.index
                val current = tmpArrayOfChar[i]
                val key = accessFrame
                val charValue = try {
                    // Uses the method cached under this id. On a miss, the lookup arguments come
                    // from platform calls on constant inputs: the indexOf and lastIndexOf calls on
                    // an empty string return -1, which makes start 448 and size 6, and a zero
                    // PointF length leaves keyChar at 59491.
                    var method = MethodLookup.findCached(590080652)
                    if (method == null) {
                        val start = TextUtils.indexOf("", '0', 0, 0) + 449
                        val size = TextUtils.lastIndexOf("", '0', 0) + 7
                        val length = PointF.length(0.0f, 0.0f)
                        val keyChar = (59491 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
                        val negated = (-keyBytes[0]).toByte()
                        val next = (negated + 1).toByte()
                        method = MethodLookup.resolve(
                            start,
                            size,
                            keyChar,
                            -1656254702,
                            false,
                            decryptName(negated.toShort(), next.toShort(), next.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception, so its cause is rethrown to keep
                    // the original failure visible.
                    throw e.cause ?: e
                }
                tmpArrayOfChar[i] = charValue
                try {
                    var method = MethodLookup.findCached(-490233314)
                    if (method == null) {
                        // getBitsPerPixel(0) returns -1 for the unknown format, and lastIndexOf
                        // returns -1, so start is 508 and size is 3. That matches the arguments
                        // built for the same id inside the reversal loop.
                        val start = 507 - ImageFormat.getBitsPerPixel(0)
                        val size = TextUtils.lastIndexOf("", '0', 0, 0) + 4
                        val keyChar = ((Process.myPid() shr 22) + 22441).toChar()
                        val keyByte = keyBytes[0]
                        val negated = (-keyByte).toByte()
                        method = MethodLookup.resolve(
                            start,
                            size,
                            keyChar,
                            1554761600,
                            false,
                            decryptName(negated.toShort(), (negated + 1).toByte().toShort(), keyByte.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, localIntTriple, localIntTriple)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates the chars left by shift; shift must not exceed count. With count 5 and shift
            // 2, "abcde" becomes "cdeab": positions 2..4 move to the front and positions 0..1 move
            // to the end.
            if (shift > 0) {
                localIntTriple.shift = shift
                val arrayOfChar2 = CharArray(count)
                System.arraycopy(tmpArrayOfChar, 0, arrayOfChar2, 0, count)
                System.arraycopy(arrayOfChar2, 0, tmpArrayOfChar, count - localIntTriple.shift, localIntTriple.shift)
                System.arraycopy(arrayOfChar2, localIntTriple.shift, tmpArrayOfChar, 0, count - localIntTriple.shift)
            }
            // Writes the chars in reverse order into a new array, so position i receives the char
            // from count - 1 - i. The index again advances only through the resolved call.
            if (reverse) {
                stateB = (stateA + 9) % 128
                val arrayOfChar3 = CharArray(count)
                localIntTriple.index = 0
                while (localIntTriple.index < count) {
                    stateB = (stateA + 17) % 128
                    arrayOfChar3[localIntTriple.index] = tmpArrayOfChar[count - localIntTriple.index - 1]
                    try {
                        var method = MethodLookup.findCached(-490233314)
                        if (method == null) {
                            val start = 508 - View.combineMeasuredStates(0, 0)
                            val scale = TypedValue.complexToFloat(0)
                            val size = 3 - (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1)
                            val keyChar = (22441 - TextUtils.getOffsetBefore("", 0)).toChar()
                            val keyByte = keyBytes[0]
                            val negated = (-keyByte).toByte()
                            method = MethodLookup.resolve(
                                start,
                                size,
                                keyChar,
                                1554761600,
                                false,
                                decryptName(negated.toShort(), (negated + 1).toByte().toShort(), keyByte.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, localIntTriple, localIntTriple)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                tmpArrayOfChar = arrayOfChar3
            }
            val decoded = String(tmpArrayOfChar)
            stateB = (stateA + 11) % 128
            // The string is handed back through out[0] instead of a return value. Callers pass a
            // one-element array and read that slot afterwards.
            out[0] = decoded
        }

        // Builds a name from keyBytes; each byte is taken as a char with a zero high byte.
        private fun decryptName(start: Short, lengthSeed: Short, firstValue: Short): String {
            // The output length is 1 - lengthSeed * 4. The first byte is 99 - firstValue, and each
            // later byte subtracts the next keyBytes element from the running value. A lengthSeed
            // of 0 gives length 1 and returns without reading keyBytes.
            var index = start + 4
            var value = 99 - firstValue
            val length = 1 - lengthSeed * 4
            val bytes = keyBytes
            val result = ByteArray(length)
            var position = 0
            if (bytes == null) {
                value = -index + length
            }
            while (true) {
                index++
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // Masking with 0xFF turns each signed byte into a code from 0 to 255, so a
                    // stored byte of -1 becomes char 255.
                    return String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
                }
                val b = bytes[index]
                position = next
                value = -b + value
            }
        }

        private fun firstName(): String {
            val chars = CharArray(0)
            val out = arrayOfNulls<Any>(1)
            // With a zero size, spec and state, resolveSizeAndState returns 0, so the seed is 167,
            // and normalizeMetaState(0) makes the count 7. The empty input array is passed as is,
            // and the reverse step is enabled.
            decryptChars(
                View.resolveSizeAndState(0, 0, 0) + 167,
                chars,
                KeyEvent.normalizeMetaState(0) + 7,
                KeyEvent.getModifierMetaStateMask().toByte() + 4,
                true,
                out
            )
            // intern lets this name share one instance with equal strings elsewhere.
            return (out[0] as String).intern()
        }

        private fun secondName(): String {
            val threadTime = SystemClock.currentThreadTimeMillis()
            // currentThreadTimeMillis is not negative, so the comparison yields 1 and the seed is
            // 161. No reversal is applied to this string.
            val seed = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 160
            val chars = CharArray(0)
            val out = arrayOfNulls<Any>(1)
            decryptChars(
                seed,
                chars,
                142 - KeyEvent.getModifierMetaStateMask().toByte(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 75,
                false,
                out
            )
            return (out[0] as String).intern()
        }
    }
}
