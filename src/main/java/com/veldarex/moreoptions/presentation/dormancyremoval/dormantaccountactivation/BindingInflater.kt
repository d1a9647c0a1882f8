/*
 * Supplies a three-argument function object that builds FragmentDormantAccountActivationBinding
 * from a LayoutInflater, an optional parent and an attach flag. The generic invoke casts its
 * arguments and forwards them to the typed invoke, which calls the binding's static inflate. The
 * companion sets keyValue before it builds the shared INSTANCE, because the superclass constructor
 * arguments come from decodeInterned, which reads that key. decode expands a char array through
 * CharPermuter and two methods looked up by MethodLookup. The counter fields are plain static
 * state shared by every call, with no locking.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.dormantaccountactivation

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.moreoptions.databinding.FragmentDormantAccountActivationBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * Function reference that inflates [FragmentDormantAccountActivationBinding].
 * Its name and signature are kept encrypted and decoded when the instance is built.
 */
internal class BindingInflater : FunctionReferenceImpl(
    3,
    FragmentDormantAccountActivationBinding::class.java,
    decodeInterned(View.MeasureSpec.getMode(0), charArrayOf()),
    decodeInterned(Color.green(0), charArrayOf()),
    0
), Function3<Any?, Any?, Any?, Any?> {

    /**
     * The parent may be null, and attach is passed to inflate unchanged, so the caller decides
     * whether the root view is added to group.
     */
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): FragmentDormantAccountActivationBinding {
        // Parity counters; the guarded branch is not taken in practice.
        val entry = invokeCounterB + 71
        invokeCounterA = entry % 128
        val binding = FragmentDormantAccountActivationBinding.inflate(inflater, group, attach)
        val exit = invokeCounterA + 51
        invokeCounterB = exit % 128
        if (exit % 2 == 0) {
            val failure = 70 / 0
        }
        return binding
    }

    /**
     * A p1 that is not a LayoutInflater, or a p3 that is null or not a Boolean, fails its cast
     * before any inflation; only p2 may be null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val entry = invokeCounterB + 15
        invokeCounterA = entry % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val exit = invokeCounterB + 67
        invokeCounterA = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }

    companion object {
        /**
         * XORed with a fixed constant to seed the permutation in decode, and also passed as the
         * third argument to the first resolved method.
         */
        private var keyValue: Long = 0L

        /**
         * Empty, so buildName can only read from it when last is above 0.
         */
        private val cipherData: ByteArray = ByteArray(0)

        private var decodeCounterA: Int = 0

        private var decodeCounterB: Int = 1

        private var invokeCounterA: Int = 0

        private var invokeCounterB: Int = 1

        private var initCounterA: Int = 0

        private var initCounterB: Int = 1

        /**
         * Companion init blocks run in source order. This block must stay above INSTANCE, because
         * building INSTANCE decodes with keyValue, which would still be 0 otherwise.
         */
        init {
            initKeyValue()
        }

        @JvmField
        val INSTANCE: BindingInflater = BindingInflater()

        init {
            val step = initCounterB + 51
            initCounterA = step % 128
            if (step % 2 != 0) {
                val failure = 16 / 0
            }
        }

        private fun initKeyValue() {
            keyValue = 8549857689575173108L
        }

        /**
         * Interning makes equal decoded strings share one instance.
         */
        private fun decodeInterned(offset: Int, data: CharArray): String {
            val out = arrayOfNulls<Any>(1)
            decode(offset, data, out)
            return (out[0] as java.lang.String).intern()
        }

        // Decodes an encrypted string through reflectively resolved helpers; the result goes to out[0].
        private fun decode(offset: Int, data: CharArray, out: Array<Any?>) {
            val state = CharPermuter()
            val chars = CharPermuter.permute(keyValue xor 0xda446ec43d8e9a58uL.toLong(), data, offset)
            // The first four permuted chars serve as a repeating key, so work starts at index 4
            // and leaves them untouched.
            state.index = 4
            val start = decodeCounterA + 53
            decodeCounterB = start % 128
            // The loop never advances state.index itself. It ends only because the second resolved
            // method, which receives state, moves the index on.
            while (state.index < chars.size) {
                val step = decodeCounterB + 69
                decodeCounterA = step % 128
                state.relativeIndex = state.index - 4
                val position = state.index
                // Each char is mixed with the key char at index % 4. For example, positions 4 and
                // 5 use chars[0] and chars[1].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val relative = state.relativeIndex.toLong()
                val key = keyValue
                try {
                    // Resolution runs only when the cache returns null, so later passes reuse the
                    // same Method.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val marker = (-1).toByte()
                        val zero = (marker + 1).toByte()
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 106,
                            5 - TextUtils.indexOf("", '0'),
                            (TextUtils.getOffsetAfter("", 0) + 53785).toChar(),
                            1294041955,
                            false,
                            buildName(marker, zero.toShort(), zero),
                            arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    }
                    chars[position] = (method as Method).invoke(null, mixed, relative, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exception in InvocationTargetException, so
                    // the cause is rethrown to expose the real failure.
                    throw e.cause ?: e
                }
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.resolve(
                            61 - zoomControlsTimeout.compareTo(0L),
                            currentThreadTimeMillis.compareTo(-1L) + 5,
                            (TextUtils.getTrimmedLength("") + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The key prefix is dropped, so a six-char array yields a two-char string.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Writes last + 1 bytes, where last = third * 2. The running value starts at second * 4 +
         * 67, and each later byte adds the next cipherData entry, starting at index first + 5.
         * With the call's arguments (-1, 0, 0), last is 0, so one byte is written and the method
         * returns without reading cipherData.
         */
        private fun buildName(first: Byte, second: Short, third: Byte): String {
            var index = first + 4
            var value = second * 4 + 67
            val data: ByteArray? = cipherData
            val last = third * 2
            val bytes = ByteArray(last + 1)
            var position = 0
            if (data == null) {
                value += last
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += data!![index]
                position = next
            }
        }
    }
}
