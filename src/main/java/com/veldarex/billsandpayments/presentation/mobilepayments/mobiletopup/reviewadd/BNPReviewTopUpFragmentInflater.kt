/*
 * Supplies a shared callable that inflates the review-top-up view binding, so code expecting a
 * three-argument function can take it. The constructor gives the superclass a name string and a
 * signature string, each built by Decoder.decodeChars from a byte array and a computed key and
 * then interned. Both invoke overloads update shared companion counters and branch on their parity
 * before returning the binding. Decoder keeps mutable static state set in its initializer: a
 * character table, an int seed and two path flags. decodeChars remaps the table and derives a seed
 * through reflectively resolved methods, then builds a string from the input array the flags
 * select.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.databinding.BnpFragmentReviewTopUpBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [BnpFragmentReviewTopUpBinding.inflate]; its name and signature are decoded at construction.
 */
internal class BNPReviewTopUpFragmentInflater internal constructor() : FunctionReferenceImpl(
    3,
    BnpFragmentReviewTopUpBinding::class.java,
    run {
        /**
         * The encoded name input; with the flags as Decoder's initializer sets them, decodeChars
         * reads only this byte array, using each element to index its character table.
         */
        val bytes = byteArrayOf()
        /**
         * View.getDefaultSize(0, 0) returns its size argument 0 under an unspecified measure spec,
         * so key is 127.
         */
        val key = 127 - View.getDefaultSize(0, 0)
        val out = arrayOfNulls<Any>(1)
        /**
         * Only the byte array and key are passed; the int and char arrays stay null, and the byte
         * path is chosen before either would be dereferenced.
         */
        Decoder.decodeChars(bytes, null, key, null, out)
        (out[0] as String).intern()
    },
    run {
        val bytes = byteArrayOf()
        // TextUtils.lastIndexOf finds no '0' in an empty string and returns -1, so this key is 126
        // + 1 = 127, the same as the first.
        val key = 126 - TextUtils.lastIndexOf("", '0', 0)
        val out = arrayOfNulls<Any>(1)
        Decoder.decodeChars(bytes, null, key, null, out)
        (out[0] as String).intern()
    },
    0
), Function3<Any?, Any?, Any?, Any?> {

    // Typed entry point that inflates through BnpFragmentReviewTopUpBinding.inflate with the
    // caller's parent and attach flag.
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): BnpFragmentReviewTopUpBinding {
        // Trace from fresh counters: invokeCounterA 0 gives step 65, which is odd, so the first
        // branch is skipped and invokeCounterB becomes 65.
        val step = invokeCounterA + 65
        invokeCounterB = step % 128
        // On an even step the binding is inflated and dropped, and a NullPointerException reaches
        // the caller instead of a result.
        if (step % 2 == 0) {
            BnpFragmentReviewTopUpBinding.inflate(inflater, group, attachToParent)
            throw NullPointerException()
        }
        val binding = BnpFragmentReviewTopUpBinding.inflate(inflater, group, attachToParent)
        // Second parity check on invokeCounterA + 61; with invokeCounterA 0 this is 61, odd, so
        // the binding is returned.
        val next = invokeCounterA + 61
        invokeCounterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }

    // Untyped Function3 entry that casts and delegates; a wrong argument type fails with
    // ClassCastException at the casts, and p3 must be non-null because it is cast to Boolean.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // From the initial state, invokeCounterB 1 gives 82, stored in invokeCounterA, which the
        // typed overload then reads: 82 + 65 = 147, odd, so that overload returns normally.
        val step = invokeCounterB + 81
        invokeCounterA = step % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        // The typed overload writes only invokeCounterB, so invokeCounterA is still 82 here and
        // next is 171, odd, and the binding is returned.
        val next = invokeCounterA + 89
        invokeCounterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }

    companion object {
        /**
         * These counters are shared by every call with no synchronization; each step reads one
         * counter and writes the other, so a branch depends on the order of earlier calls.
         */
        private var invokeCounterA = 0
        private var invokeCounterB = 1
        private var initCounterA = 0
        private var initCounterB = 1

        /**
         * Building this instance runs the constructor's two decodeChars calls during companion
         * initialization, before the init block below.
         */
        @JvmField
        val INSTANCE = BNPReviewTopUpFragmentInflater()

        init {
            // Runs after INSTANCE is built: 1 + 85 = 86 is even, so nothing is thrown and
            // initCounterA becomes 86.
            val step = initCounterB + 85
            initCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}

/**
 * Static decoder used by the inflater's constructor; initDecoderState sets its table, seed and
 * flags once, and every decodeChars call reads them.
 */
internal object Decoder {
    private var encodedChars: CharArray? = null
    private var seedInt = 0
    private var useCharsPath = false
    private var useBytesPath = false
    /**
     * Source of decodeString's running differences; it is a non-null val, so decodeString's null
     * branch is not taken here.
     */
    private val encodedData: ByteArray? = byteArrayOf()
    private const val KEY_SEED = 91
    private var decodeCounterA = 0
    private var decodeCounterB = 1

    init {
        initDecoderState()
    }

    /**
     * Public, so calling it again resets the table, the seed and both flags to these values; with
     * useBytesPath true, decodeChars takes the byte path.
     */
    fun initDecoderState() {
        encodedChars = charArrayOf()
        seedInt = 2083946466
        useCharsPath = true
        useBytesPath = true
    }

    /**
     * Decodes one of the given index arrays against the character table and stores the result in out[0].
     */
    fun decodeChars(bytes: ByteArray?, ints: IntArray?, key: Int, chars: CharArray?, out: Array<Any?>) {
        // result holds the output length and position the loop index; the byte and char loops
        // change position only through the reflective method that receives this object twice.
        val state = IntPair()
        // When encodedChars is null the remapping is skipped and table stays null.
        var table: CharArray? = encodedChars
        if (table != null) {
            val next = decodeCounterA + 95
            decodeCounterB = next % 128
            val length: Int
            val mapped: CharArray
            // Both branches allocate the same array; the parity only decides the update to
            // decodeCounterB.
            if (next % 2 == 0) {
                length = table.size
                mapped = CharArray(length)
            } else {
                length = table.size
                mapped = CharArray(length)
            }
            // Each table character is replaced by the char returned from a static reflective
            // method that takes its code as an int.
            for (i in 0 until length) {
                val step = decodeCounterB + 15
                decodeCounterA = step % 128
                val c = table[i]
                val mappedChar = try {
                    val args = arrayOf<Any?>(c.code)
                    // The method is looked up by numeric id in MethodLookup's cache first, and
                    // resolved only on a miss.
                    var method: Any? = MethodLookup.findCachedMethod(884647761)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            48 - Gravity.getAbsoluteGravity(0, 0),
                            5 - TextUtils.indexOf("", '0', 0, 0),
                            (android.os.Process.myPid() shr 22).toChar(),
                            -1965636913, false, "", arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the error the reflected method threw, such as an
                    // InvocationTargetException's cause, so callers see the original exception; a
                    // throwable without a cause is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                mapped[i] = mappedChar
            }
            // Only the local copy is remapped; encodedChars is left unchanged, so each call remaps
            // it again.
            table = mapped
        }
        val seed = seedInt
        // seedValue is derived from seedInt by another reflectively resolved static int method;
        // its lookup arguments come from platform calls on zero or empty inputs.
        val seedValue = try {
            val args = arrayOf<Any?>(seed)
            var method: Any? = MethodLookup.findCachedMethod(-527748713)
            if (method == null) {
                val first = (KeyEvent.getMaxKeyCode() shr 16) + 535
                val second = TextUtils.getOffsetAfter("", 0) + 3
                val third = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                val startByte: Byte = 0
                val lengthByte: Byte = startByte
                method = MethodLookup.resolveMethod(
                    first, second, third, 1592218633, false,
                    decodeString(startByte, lengthByte, (lengthByte + 1).toByte().toInt()),
                    arrayOf<Class<*>>(Integer.TYPE)
                )
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Path order: bytes when useBytesPath is set, otherwise ints when useCharsPath is false,
        // otherwise chars; each path puts its string in out[0], and a null array for the chosen
        // path fails at its !! check.
        if (useBytesPath) {
            val step = decodeCounterB + 91
            decodeCounterA = step % 128
            // The output length equals the input length, with one character produced per position.
            state.result = bytes!!.size
            val decoded = CharArray(state.result)
            state.position = 0
            while (state.position < state.result) {
                val next = decodeCounterA + 117
                decodeCounterB = next % 128
                // The parity of decodeCounterA + 117 picks this position's formula: the even
                // branch reads bytes forward and shifts right by key, the odd branch reads them in
                // reverse and adds key before indexing the table.
                if (next % 2 == 0) {
                    // With key 127, a shift uses only the low five bits (31), so a non-negative
                    // byte gives index 0 and a negative byte gives -1; the table char's code is
                    // then shifted right by seedValue.
                    decoded[state.position] = (table!![bytes[state.position].toInt() shr key].code shr seedValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.findCachedMethod(-986271398)
                        if (method == null) {
                            val first = (android.os.Process.myPid() shr 22) + 296
                            val second = 6 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val third = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                            val startByte: Byte = 0
                            val lengthByte: Byte = startByte
                            method = MethodLookup.resolveMethod(
                                first, second, third, 2069550276, false,
                                decodeString(startByte, lengthByte, lengthByte.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                } else {
                    // Reversed position result - 1 - position; with key 127 a byte of -127 gives
                    // index 0, and seedValue is subtracted from that table char's code.
                    decoded[state.position] = (table!![bytes[state.result - 1 - state.position] + key].code - seedValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.findCachedMethod(-986271398)
                        if (method == null) {
                            val first = (android.os.Process.myPid() shr 22) + 296
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val second = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 5
                            val third = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                            val startByte: Byte = 0
                            val lengthByte: Byte = startByte
                            method = MethodLookup.resolveMethod(
                                first, second, third, 2069550276, false,
                                decodeString(startByte, lengthByte, lengthByte.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
            }
            out[0] = String(decoded)
            return
        }
        // Int path, reached only when useBytesPath is false.
        if (!useCharsPath) {
            state.result = ints!!.size
            val decoded = CharArray(state.result)
            state.position = 0
            while (state.position < state.result) {
                val step = decodeCounterB + 23
                decodeCounterA = step % 128
                val nextPosition: Int
                // An odd step uses a shift-based index and leaves position unchanged; an even step
                // reads ints in reverse, subtracts key and moves to the next position.
                if (step % 2 != 0) {
                    decoded[state.position] = (table!![ints[(state.result ushr 1) shr state.position] ushr key].code shr seedValue).toChar()
                    nextPosition = state.position
                } else {
                    decoded[state.position] = (table!![ints[state.result - 1 - state.position] - key].code - seedValue).toChar()
                    nextPosition = state.position + 1
                }
                state.position = nextPosition
            }
            out[0] = String(decoded)
            return
        }
        // Char path, reached when useBytesPath is false and useCharsPath is true.
        state.result = chars!!.size
        val decoded = CharArray(state.result)
        state.position = 0
        while (state.position < state.result) {
            val step = decodeCounterB + 11
            decodeCounterA = step % 128
            if (step % 2 != 0) {
                // An odd step indexes chars at result * position and shifts that code left by key;
                // at position 0 it reads chars[0].
                decoded[state.position] = (table!![chars[state.result * state.position].code shl key].code - seedValue).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.findCachedMethod(-986271398)
                    if (method == null) {
                        val first = View.MeasureSpec.getMode(0) + 296
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val second = 7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val third = (MotionEvent.axisFromString("") + 1).toChar()
                        val startByte: Byte = 0
                        val lengthByte: Byte = startByte
                        method = MethodLookup.resolveMethod(
                            first, second, third, 2069550276, false,
                            decodeString(startByte, lengthByte, lengthByte.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            } else {
                // An even step reads chars in reverse, subtracts key before the table lookup and
                // then subtracts seedValue.
                decoded[state.position] = (table!![chars[state.result - 1 - state.position].code - key].code - seedValue).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.findCachedMethod(-986271398)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 295
                        val second = 6 - KeyEvent.normalizeMetaState(0)
                        val third = TextUtils.getTrimmedLength("").toChar()
                        val startByte: Byte = 0
                        val lengthByte: Byte = startByte
                        method = MethodLookup.resolveMethod(
                            first, second, third, 2069550276, false,
                            decodeString(startByte, lengthByte, lengthByte.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }
        out[0] = String(decoded)
    }

    /**
     * Builds a string from running differences over [encodedData].
     */
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
    private fun decodeString(start: Byte, length: Byte, base: Int): String {
        // Example: start 0, length 0 and base 1 give value 112, last 0 and a one-byte result that
        // is returned on the first pass without reading data; base 0 gives 116.
        var value = 116 - base * 4
        // Each unit of length adds three output bytes, and the result holds last + 1 bytes.
        val last = length * 3
        val data = encodedData
        // Reading starts four bytes past three times start.
        var cursor = start * 3 + 4
        val result = ByteArray(last + 1)
        var index: Int
        if (data == null) {
            value = -value + last
            cursor++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                // The deprecated hibyte constructor with 0 makes each byte one char whose code is
                // the byte's low eight bits.
                return java.lang.String(result, 0).toString()
            }
            // Each following byte is the previous value minus data[cursor], a running difference.
            value = -data!![cursor] + value
            cursor++
            index = next
        }
    }
}
