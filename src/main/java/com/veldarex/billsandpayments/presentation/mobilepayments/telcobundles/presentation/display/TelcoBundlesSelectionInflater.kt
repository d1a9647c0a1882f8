/*
 * Supplies a three-argument function that inflates FragmentTelcoBundlesSelectionBinding from a
 * LayoutInflater, an optional parent and an attach flag, for code that expects a (LayoutInflater,
 * ViewGroup?, Boolean) factory. The nested Decoder builds two strings once, and the object passes
 * them to FunctionReferenceImpl as this reference's name and signature. It builds them by shifting
 * chars, passing each through a helper method resolved by reflection through MethodLookup, then
 * rotating and reversing. Decoder is first touched when the super constructor reads Decoder.names,
 * so its init has finished before the reference exists.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.display

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.databinding.FragmentTelcoBundlesSelectionBinding
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity 3 passed to FunctionReferenceImpl must match the Function3 interface, and the binding
 * class is given as the owner of the referenced function.
 */
internal object TelcoBundlesSelectionInflater : FunctionReferenceImpl(3, FragmentTelcoBundlesSelectionBinding::class.java, Decoder.names[0], Decoder.names[1], 0), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * A nested object is initialized on first access, so names is ready by the time the enclosing
     * object's constructor arguments read it.
     */
    private object Decoder {
        // Decoded function name and signature handed to FunctionReferenceImpl.
        val names: Array<String>
        /**
         * The second argument of every per-char helper call, so changing it changes every decoded
         * char.
         */
        private var key: Int
        private val KEY_SEED: Int
        /**
         * The bytes decodeText reads; with a nonzero count it reads from index 4 upward and needs
         * at least count * 3 + 4 bytes.
         */
        private val encodedData: ByteArray
        /**
         * altCounterA and altCounterB are only updated from each other and never change a decoded
         * char.
         */
        internal var altCounterA: Int
        internal var altCounterB: Int
        /**
         * stateA and stateB are read and written only by invoke.
         */
        internal var stateA: Int
        internal var stateB: Int
        internal var stateC: Int
        internal var stateD: Int

        /**
         * key and encodedData are set before buildNames runs, because decodeChars reads key and
         * decodeText reads encodedData.
         */
        init {
            altCounterA = 0
            altCounterB = 1
            stateA = 0
            stateB = 1
            key = -1215772615
            KEY_SEED = 211
            encodedData = byteArrayOf()
            stateC = 0
            stateD = 1
            names = buildNames()
            run {
                val second = stateC + 83
                stateD = second % 128
                second % 2
            }
        }

        /**
         * Both strings are interned after decoding, so equal decoded names share one String
         * instance.
         */
        private fun buildNames(): Array<String> {
            val encoded: CharArray = charArrayOf()
            val offset = View.MeasureSpec.getSize(0) + 123
            val alpha: Int = Color.alpha(0)
            val threadPriority: Int = Process.getThreadPriority(0)
            val base = 7
            // Process.getThreadPriority returns -20..19, so (priority + 20) is 0..39 and shifting
            // it right by 6 gives 0, making the rotation 7.
            val rotation = base - ((threadPriority + 20) shr 6)
            val firstResult = arrayOfNulls<Any?>(1)
            decodeChars(offset, encoded, alpha + base, rotation, true, firstResult)
            val name = (firstResult[0] as String).intern()
            val encodedSignature: CharArray = charArrayOf()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val lengthBase = 146
            // The sign term is 1 for any positive uptime, giving a length of 145.
            val signatureLength = lengthBase - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            // Any fading edge length below 65536 shifts to 0, leaving 94.
            val fadingEdgeLength = 94 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val secondResult = arrayOfNulls<Any?>(1)
            // With no relative-direction flags, getAbsoluteGravity returns its input 0, so the
            // offset is 117.
            decodeChars(117 - Gravity.getAbsoluteGravity(0, 0), encodedSignature, signatureLength, fadingEdgeLength, true, secondResult)
            return arrayOf(name, (secondResult[0] as String).intern())
        }

        // Shifts each char by the offset, maps it through a reflectively resolved helper,
        // then optionally rotates and reverses the result.
        private fun decodeChars(offset: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean, result: Array<Any?>) {
            // The decoded text goes into result[0] rather than a return value, and any failure is
            // rethrown unchanged through rethrow.
            try {
                2 % 2
                // The loop never increments state.index itself; it relies on the second reflective
                // helper, which receives state, to advance it, or the loop would not end.
                val state = IntTriple()
                var chars = CharArray(length)
                state.index = 0
                val first = altCounterB + 99
                altCounterA = first % 128
                first % 2
                while (state.index < length) {
                    val step = altCounterB + 5
                    altCounterA = step % 128
                    step % 2
                    state.current = encoded[state.index].toInt()
                    // Each source char is first shifted by offset before the helper maps it.
                    chars[state.index] = (offset + state.current).toChar()
                    val index: Int = state.index
                    val shifted = chars[index]
                    val currentKey = key
                    // The helper is called statically with the shifted char code first and key
                    // second, and it must return a Char.
                    val decoded: Char = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = Integer.valueOf(currentKey)
                        args[0] = Integer.valueOf(shifted.toInt())
                        // Cached helper method, resolved on first use.
                        var lookup: Any? = MethodLookup.cachedMethod(590080652)
                        // On a cache miss the helper is resolved from MethodLookup using the
                        // computed index, name length, type char and a name from decodeText.
                        if (lookup == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val methodIndex = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 448
                            val nameLength = 6 - TextUtils.indexOf("", "", 0, 0)
                            val type = (Process.getGidForName("") + 59492).toChar()
                            val methodName = decodeText(0, 0, 0)
                            val parameterTypes = arrayOfNulls<Class<Int>>(2)
                            parameterTypes[0] = Int::class.java as Class<Int>
                            parameterTypes[1] = Int::class.java as Class<Int>
                            lookup = MethodLookup.resolveMethod(methodIndex, nameLength, type, -1656254702, false, methodName, parameterTypes)
                        }
                        (lookup as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    chars[index] = decoded
                    try {
                        val stateArgs = arrayOfNulls<Any>(2)
                        stateArgs[0] = state
                        stateArgs[1] = state
                        // Both arguments are the same IntTriple, so the helper reads and writes
                        // one shared index.
                        var stepLookup: Any? = MethodLookup.cachedMethod(-490233314)
                        if (stepLookup == null) {
                            val methodIndex = 508 - TextUtils.indexOf("", "", 0)
                            val nameLength = 3 - (ViewConfiguration.getTapTimeout() shr 16)
                            val type = (22441 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                            val methodName = decodeText(0, 0, 1)
                            val parameterTypes = arrayOfNulls<Class<*>>(2)
                            parameterTypes[0] = Any::class.java as Class<*>
                            parameterTypes[1] = Any::class.java as Class<*>
                            stepLookup = MethodLookup.resolveMethod(methodIndex, nameLength, type, 1554761600, false, methodName, parameterTypes)
                        }
                        (stepLookup as Method).invoke(null, *stateArgs)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // Rotates left by shift: for "abcdef" with rotation 2, copy[2..5] fills
                // chars[0..3] and copy[0..1] fills chars[4..5], giving "cdefab"; rotation must not
                // exceed length.
                if (rotation > 0) {
                    state.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
                }
                // The reversal writes a fresh array and reuses state.index, which was left at
                // length by the first loop and so is reset to 0 here.
                if (reverse) {
                    val step = altCounterA + 23
                    altCounterB = step % 128
                    step % 2
                    val reversed = CharArray(length)
                    state.index = 0
                    // As in the first loop, the index moves forward only through the reflective
                    // step helper.
                    while (state.index < length) {
                        reversed[state.index] = chars[(length - state.index) - 1]
                        try {
                            val stateArgs = arrayOfNulls<Any>(2)
                            stateArgs[0] = state
                            stateArgs[1] = state
                            var stepLookup: Any? = MethodLookup.cachedMethod(-490233314)
                            if (stepLookup == null) {
                                val methodIndex = 508 - (ViewConfiguration.getEdgeSlop() shr 16)
                                val nameLength = ExpandableListView.getPackedPositionChild(0L) + 4
                                val type = (22441 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                                val methodName = decodeText(0, 0, 1)
                                val parameterTypes = arrayOfNulls<Class<*>>(2)
                                parameterTypes[0] = Any::class.java as Class<*>
                                parameterTypes[1] = Any::class.java as Class<*>
                                stepLookup = MethodLookup.resolveMethod(methodIndex, nameLength, type, 1554761600, false, methodName, parameterTypes)
                            }
                            (stepLookup as Method).invoke(null, *stateArgs)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    chars = reversed
                }
                result[0] = String(chars)
            } catch (th: Throwable) {
                throw rethrow(th)
            }
        }

        /**
         * Starting from 99 - base, it stores one byte, then adds data[position] to it for each
         * later byte, and the bytes become a String with high byte 0.
         */
        private fun decodeText(offset: Short, count: Int, base: Byte): String {
            var value = 99 - base
            // With count 0, last is 0 and the loop stores one byte and returns a one-char string
            // without touching data.
            val last = count * 3
            val data = encodedData
            var position = 3 - offset * 2
            val bytes = ByteArray(last + 1)
            var index: Int
            if (data == null) {
                index = 0
                value = position + last
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                value += data[position]
            }
        }

        /**
         * Declared to return RuntimeException so callers can write "throw rethrow(th)" and satisfy
         * the compiler, but it always throws th itself.
         */
        @Throws(Throwable::class)
        private fun rethrow(th: Throwable): RuntimeException {
            throw th
        }
    }

    /**
     * Delegates to the generated binding's inflate with the three arguments in the order given and
     * returns its binding, updating stateA and stateB before and after.
     */
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentTelcoBundlesSelectionBinding {
        val before = Decoder.stateA + 33
        Decoder.stateB = before % 128
        before % 2
        val binding = FragmentTelcoBundlesSelectionBinding.inflate(inflater, viewGroup, attachToParent)
        val after = Decoder.stateB + 87
        Decoder.stateA = after % 128
        if (after % 2 != 0) {
            60 / 0
        }
        return binding
    }
}
