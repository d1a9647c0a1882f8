/*
 * Supplies a three-argument function object that inflates FragmentAddPostpaidBillConfirmBinding
 * from a LayoutInflater, an optional parent and an attach flag. The function reference's name and
 * signature strings are built once, when the object is created, by decodedName, which runs decode.
 * decode first maps the alphabet table through a method resolved by reflection and gets a key from
 * keySeed through a second one. It then builds characters from whichever input the useByteInput
 * and useCharInput flags select. Methods are taken from MethodLookup.cached first and resolved
 * only when that returns null. The top-level counters are shared, mutable state that decode, init
 * and invoke update.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import com.veldarex.billsandpayments.databinding.FragmentAddPostpaidBillConfirmBinding

import java.lang.reflect.Method

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign

import app.reflect.IntPair
import reflect.MethodLookup

/**
 * Source bytes that decodeName adds into its running value, one byte per output position after the
 * first.
 */
private val nameBytes: ByteArray? = byteArrayOf()

private const val nameSeed = 210

/**
 * The counters come in pairs: each update adds a constant to one counter and stores the sum modulo
 * 128 in its partner.
 */
private var decodeCounterA = 0
private var decodeCounterB = 1
private var invokeCounterA = 0
private var invokeCounterB = 1
private var initCounterA = 0
private var initCounterB = 1

/**
 * Each character of this table is mapped before decode indexes into it; when it is null, the
 * mapping is skipped.
 */
private var alphabet: CharArray? = charArrayOf()
/**
 * Turned into the subtraction or shift key by the reflectively resolved method in decode.
 */
private var keySeed = 2083946372
/**
 * Together with useByteInput, this selects decode's input: bytes win over chars, and codes are
 * used only when both flags are false.
 */
private var useCharInput = true
private var useByteInput = true

/**
 * Decodes an encoded string into out[0]. The key and the index advance are supplied
 * by methods resolved reflectively through [MethodLookup].
 */
private fun decode(input: ByteArray?, codes: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
    // Holds count and index, and is passed twice to the per-character method, which receives the
    // loop position through it.
    val state = IntPair()
    var table = alphabet
    if (table != null) {
        val length = table.size
        val mapped = CharArray(length)
        val entry = decodeCounterA + 27
        decodeCounterB = entry % 128
        for (index in 0 until length) {
            val source = table[index]
            // Replaces each table character with the result of a one-int method, giving mapped the
            // same length as the table.
            val value: Char = try {
                var method = MethodLookup.cached(884647761)
                if (method == null) {
                    val argA = (ViewConfiguration.getScrollBarSize() shr 8) + 48
                    val elapsed = SystemClock.elapsedRealtimeNanos()
                    method = MethodLookup.resolve(
                        argA,
                        elapsed.sign + 5,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), -1965636913, false, "",
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, source.code) as Char
            } catch (e: Throwable) {
                // A reflective invoke wraps failures in InvocationTargetException, so unwrapping
                // rethrows the exception the target method raised.
                throw e.cause ?: e
            }
            mapped[index] = value
        }
        table = mapped
    }
    val seed = keySeed
    val key: Int = try {
        var method = MethodLookup.cached(-527748713)
        if (method == null) {
            val argA = 535 - ((Process.getThreadPriority(0) + 20) shr 6)
            val argB = 2 - MotionEvent.axisFromString("")
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val marker = (zoomTimeout.sign - 1).toChar()
            val low: Byte = -1
            val high = (-low).toByte()
            method = MethodLookup.resolve(
                argA, argB, marker, 1592218633, false, decodeName(low, high.toInt(), (high - 1).toByte()),
                arrayOf(Int::class.javaPrimitiveType)
            )
        }
        (method as Method).invoke(null, seed) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    if (useByteInput) {
        state.count = input!!.size
        val result = CharArray(state.count)
        state.index = 0
        // Nothing else in this loop changes state.index, so the loop ends only if the invoked
        // method moves it forward to count.
        while (state.index < state.count) {
            // Reads the input from its end: for count 3, index 0 reads input[2] and index 2 reads
            // input[0]. Offset is added to that entry to pick a table character, and the key is
            // subtracted from it.
            result[state.index] = (table!![input[state.count - 1 - state.index] + offset].code - key).toChar()
            try {
                var method = MethodLookup.cached(-986271398)
                if (method == null) {
                    val cpuTime = Process.getElapsedCpuTime()
                    val argA = cpuTime.sign + 295
                    val uptime = SystemClock.uptimeMillis()
                    val argB = 7 - uptime.sign
                    val marker = TextUtils.getOffsetBefore("", 0).toChar()
                    val low: Byte = -1
                    val high = (low + 1).toByte()
                    method = MethodLookup.resolve(
                        argA, argB, marker, 2069550276, false, decodeName(low, high.toInt(), high),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(result)
        return
    }
    if (useCharInput) {
        val entry = decodeCounterA + 67
        decodeCounterB = entry % 128
        state.count = chars!!.size
        val result = CharArray(state.count)
        state.index = 0
        while (state.index < state.count) {
            val step = decodeCounterB + 93
            decodeCounterA = step % 128
            // The parity of step picks the formula: odd steps index the table by the char code
            // times offset and shift right by key, and even steps read from the end, subtract
            // offset and subtract key.
            if (step % 2 != 0) {
                result[state.index] =
                    (table!![chars[state.count + state.index].code * offset].code ushr key).toChar()
                try {
                    var method = MethodLookup.cached(-986271398)
                    if (method == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val argA = zoomTimeout.sign + 295
                        val friction = ViewConfiguration.getScrollFriction()
                        val argB = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 5
                        val marker = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val low: Byte = -1
                        val high = (low + 1).toByte()
                        method = MethodLookup.resolve(
                            argA, argB, marker, 2069550276, false, decodeName(low, high.toInt(), high),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                result[state.index] =
                    (table!![chars[state.count - 1 - state.index].code - offset].code - key).toChar()
                try {
                    var method = MethodLookup.cached(-986271398)
                    if (method == null) {
                        val argA = 296 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val argB = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                        val marker = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        val low: Byte = -1
                        val high = (low + 1).toByte()
                        method = MethodLookup.resolve(
                            argA, argB, marker, 2069550276, false, decodeName(low, high.toInt(), high),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        out[0] = String(result)
        return
    }
    // Used only when both input flags are false, so codes must be non-null then.
    state.count = codes!!.size
    val result = CharArray(state.count)
    state.index = 0
    while (state.index < state.count) {
        val step = decodeCounterB + 5
        decodeCounterA = step % 128
        val next: Int
        // Only the even-step branch moves index forward by one; the odd branch keeps it as it is.
        if (step % 2 != 0) {
            result[state.index] = (table!![codes[(state.count shr 1) - state.index] * offset].code - key).toChar()
            next = state.index
        } else {
            result[state.index] = (table!![codes[state.count - 1 - state.index] - offset].code - key).toChar()
            next = state.index + 1
        }
        state.index = next
    }
    out[0] = String(result)
}

// Builds a short name from nameBytes; each byte becomes one char with a zero high byte.
private fun decodeName(low: Byte, shift: Int, count: Byte): String {
    // The starting value depends on shift alone; each later byte adds nameBytes[position] to it.
    var value = 116 - shift * 4
    var position = low + 4
    val length = count * 3
    val source = nameBytes
    // With count c, the result holds 1 - 3c bytes and last is -3c. For the count of 0 used by both
    // callers, that gives one byte and last 0, so the loop returns after its first store without
    // reading source.
    val result = ByteArray(1 - length)
    val last = 0 - length
    val start: Int
    if (source == null) {
        start = 0
        value = position + last
    } else {
        start = 0
    }
    var index = start
    while (true) {
        result[index] = value.toByte()
        position++
        if (index == last) {
            // Masking with 0xff maps each byte to a char in 0..255, so negative bytes do not
            // sign-extend.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        index++
        value += source!![position]
    }
}

private fun decodedName(offset: Int): String {
    val out = arrayOfNulls<Any>(1)
    // Only a byte array is supplied, so the result relies on useByteInput being set when the
    // object is created.
    decode(byteArrayOf(), null, offset, null, out)
    // intern returns the canonical pooled String instance for this content.
    return (out[0] as String).intern()
}

/**
 * Extends FunctionReferenceImpl with arity 3, the binding class as owner, decoded name and
 * signature strings, and flags 0. It also implements Function3, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) function is expected.
 */
internal object BindingInflater :
    FunctionReferenceImpl(
        3,
        FragmentAddPostpaidBillConfirmBinding::class.java,
        decodedName(ExpandableListView.getPackedPositionForGroup(0).sign + 127),
        decodedName(TextUtils.getCapsMode("", 0, 0) + 127),
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * Runs once, on first access to the object, after the superclass constructor has decoded both
     * strings.
     */
    init {
        val step = initCounterA + 29
        initCounterB = step % 128
    }

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        isAttachedToRoot: Boolean
    ): FragmentAddPostpaidBillConfirmBinding {
        // The parity of step chooses the branch; both branches call the same generated inflate
        // with the caller's three arguments.
        val step = invokeCounterB + 47
        invokeCounterA = step % 128
        val binding: FragmentAddPostpaidBillConfirmBinding
        if (step % 2 != 0) {
            binding = FragmentAddPostpaidBillConfirmBinding.inflate(inflater, group, isAttachedToRoot)
            31 / 0
        } else {
            // Inflates through the generated binding and returns it to the caller; group may be
            // null, and isAttachedToRoot is passed through as given.
            binding = FragmentAddPostpaidBillConfirmBinding.inflate(inflater, group, isAttachedToRoot)
        }
        return binding
    }
}
