/*
 * Supplies a three-argument function that inflates FragmentMTagConfirmDetailsBinding, exposed as
 * the single BindingInflater.INSTANCE function reference. When the companion initializes, it sets
 * the key, then builds INSTANCE, whose superclass arguments come from referenceName and
 * referenceSignature. Both of those go through decodeName, which turns each character with methods
 * that MethodLookup resolves by reflection, using method names built by decodeText. At call time,
 * the generic invoke casts its arguments and hands them to the typed invoke, which calls the
 * binding's inflate. The counters in the companion are shared, unsynchronized mutable statics that
 * every path updates modulo 128.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.billsandpayments.databinding.FragmentMTagConfirmDetailsBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Function reference of arity 3 whose owner is the binding class. The private constructor is
 * called only from the companion's init block, so the name and signature strings are computed
 * once, before INSTANCE is assigned.
 */
internal class BindingInflater private constructor() : FunctionReferenceImpl(
    3,
    FragmentMTagConfirmDetailsBinding::class.java,
    referenceName(),
    referenceSignature(),
    0
), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Passes the inflater, parent and attach flag to the binding's static inflate unchanged and
     * returns its result.
     */
    fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMTagConfirmDetailsBinding {
        // Each counter update takes a sum modulo 128, so counters stay in 0..127; for example,
        // counterD 1 gives step 120 and counterC 120.
        val step = counterD + 119
        counterC = step % 128
        val binding = FragmentMTagConfirmDetailsBinding.inflate(inflater, group, attachToParent)
        val next = counterC + 81
        counterD = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = counterC + 119
        counterD = step % 128
        // The casts require a LayoutInflater, a ViewGroup or null, and a non-null Boolean; any
        // other argument makes the cast throw before inflation.
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val next = counterD + 73
        counterC = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }

    /**
     * decodeText reads text only after writing its first byte, so with a size of 1 the empty array
     * is never indexed.
     */
    private object Cache {
        @JvmField val len: Int = 210
        @JvmField val text: ByteArray? = byteArrayOf()
    }

    companion object {
        // Flow counters that drive the obfuscated control flow
        private var counterA: Int = 0
        private var counterB: Int = 1

        private var counterC: Int = 0
        private var counterD: Int = 1

        private var counterE: Int = 0
        private var counterF: Int = 1

        /**
         * Read by decodeName for every character and passed as the second argument to the
         * per-character method.
         */
        private var __app_reflect_key: Int = 0

        @JvmField
        val INSTANCE: BindingInflater

        init {
            // The key must be set before the constructor runs, because the constructor's arguments
            // call decodeName, which reads the key.
            initKey()
            INSTANCE = BindingInflater()
            val step = counterF + 11
            counterE = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initKey() {
            __app_reflect_key = -1215772503
        }

        private fun referenceName(): String {
            val offset = 235 - (ViewConfiguration.getEdgeSlop() shr 16)
            val chars = charArrayOf()
            val length = 7 - (ViewConfiguration.getScrollBarSize() shr 8)
            val rotation = 5 - Color.alpha(0)
            val out = arrayOfNulls<Any>(1)
            decodeName(offset, chars, length, rotation, false, out)
            // Interning gives equal decoded names a single shared String instance.
            return (out[0] as String).intern()
        }

        private fun referenceSignature(): String {
            val offset = 228 - (Process.myTid() shr 22)
            val chars = charArrayOf()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The three-way comparison adds the sign of elapsedRealtime (-1, 0 or 1) to 141.
            val length = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 141
            val rotation = 142 - AndroidCharacter.getMirror('0').code
            val out = arrayOfNulls<Any>(1)
            decodeName(offset, chars, length, rotation, true, out)
            return (out[0] as String).intern()
        }

        // Decodes an obfuscated string into out[0], optionally rotating and reversing it
        private fun decodeName(
            offset: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // state holds the index, current value and shift, and is handed to the reflected
            // calls, so those calls can read and change them.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            // Nothing in this loop body increments state.index itself; the loop advances only
            // through the reflected call that receives state.
            while (state.index < length) {
                val step = counterA + 111
                counterB = step % 128
                state.value = chars[state.index].code
                // Each output character starts as offset plus the code of the input character at
                // the same index.
                result[state.index] = (offset + state.value).toChar()
                val position = state.index
                val ch = result[position]
                val key = __app_reflect_key
                val decoded: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = ch.code
                    // The resolved method is cached under the id, so the name is built and
                    // resolved only when the cache has no entry.
                    var method = MethodLookup.cached(590080652)
                    if (method == null) {
                        val start = -16776768 - Color.rgb(0, 0, 0)
                        val count = (ViewConfiguration.getScrollBarSize() shr 8) + 6
                        val tag = (59491 - View.getDefaultSize(0, 0)).toChar()
                        val zero: Byte = 0
                        val same: Byte = zero
                        method = MethodLookup.resolve(
                            start, count, tag, -1656254702, false,
                            decodeText(zero.toShort(), same.toShort(), (same + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    // Invoked statically with (character code, key), and its Char result replaces
                    // the character written above.
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions in InvocationTargetException, so the cause is
                    // rethrown so callers see the original exception.
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val start = 508 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                        val count = 3 - TextUtils.indexOf("", "", 0, 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val tag = (22442
                                - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                        val zero: Byte = 0
                        val same: Byte = zero
                        method = MethodLookup.resolve(
                            start, count, tag, 1554761600, false,
                            decodeText(zero.toShort(), same.toShort(), same.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift; for example, length 5 with shift 2 turns abcde into cdeab.
            // shift must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                val step = counterB + 123
                counterA = step % 128
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Copies the first shift characters to the end of result.
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                // Moves the remaining length minus shift characters to the front.
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                val next = counterB + 109
                counterA = next % 128
            }
            // Builds the mirror image of result, so abc becomes cba, again advancing state.index
            // only through the reflected call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = counterB + 119
                    counterA = step % 128
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.cached(-490233314)
                        if (method == null) {
                            val start = 508 - KeyEvent.getDeadChar(0, 0)
                            val count = 3 - (ViewConfiguration.getTouchSlop() shr 8)
                            val tag = (22440 - Process.getGidForName("")).toChar()
                            val zero: Byte = 0
                            val same: Byte = zero
                            method = MethodLookup.resolve(
                                start, count, tag, 1554761600, false,
                                decodeText(zero.toShort(), same.toShort(), same.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val step = counterA + 75
                counterB = step % 128
                result = reversed
            }
            // The caller reads the string back from out[0].
            out[0] = String(result)
        }

        // Builds a short method name from the byte table
        private fun decodeText(sizeFactor: Short, startFactor: Short, seed: Int): String {
            val table = Cache.text
            var value = seed + 98
            // With sizeFactor 0, size is 1 and position is 4.
            val size = 1 - sizeFactor * 4
            var position = 4 - startFactor * 3
            val bytes = ByteArray(size)
            var written: Int
            if (table == null) {
                var next = position
                next++
                written = 0
                value = position + size
                position = next
            } else {
                written = 0
            }
            // One byte is written per pass, and the string is returned as soon as size bytes
            // exist; each later byte adds the table entry at position to the previous value.
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == size) {
                    // ISO_8859_1 maps each byte to one character, so the string length equals
                    // size.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = table!![position]
                position++
                written = next
                value = b + value
            }
        }
    }
}
