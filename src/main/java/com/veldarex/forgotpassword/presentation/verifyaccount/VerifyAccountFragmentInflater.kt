/*
 * Supplies the inflater for the verify-account screen's view binding as a three-argument function
 * object, so callers can pass it where a function of inflater, parent and attach flag is expected.
 * The name and signature handed to the function-reference base are built once, when the object is
 * constructed, by decodeName. decodeName maps each element of an input array through a char table
 * and subtracts a key produced by deriveKey, while advance moves its loop index. decodeChar,
 * deriveKey and advance each invoke a static Method obtained from MethodLookup, and decodeText
 * builds a string from running differences over a byte array.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.forgotpassword.databinding.FragmentVerifyAccountBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The base constructor takes the arity (3, matching Function3), the owner class, the name, the
 * signature and a flags value of 0, so functionName and functionSignature run before the object
 * can be used.
 */
object VerifyAccountFragmentInflater : FunctionReferenceImpl (
    3,
    FragmentVerifyAccountBinding::class.java,
    functionName(),
    functionSignature(),
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    private var invokeSeed = 0
    private var invokeCounter = 1
    private var initSeed = 0
    private var initCounter = 1

    init {
        val step = initSeed + 83
        initCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The attach flag is passed straight to FragmentVerifyAccountBinding.inflate, so the root view
     * is added to parent only when the flag is true and parent is non-null.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVerifyAccountBinding {
        val step = invokeSeed + 97
        invokeCounter = step % 128
        val binding = FragmentVerifyAccountBinding.inflate(inflater, parent, attachToParent)
        if (step % 2 == 0) {
            val unused = 40 / 0
        }
        invokeCounter = (invokeSeed + 65) % 128
        return binding
    }
}

/**
 * decodeName writes its output into slot 0 of this one-element array, so the cast to String is
 * safe only because every branch of decodeName fills that slot before returning.
 */
private fun functionName() : String {
    val result = arrayOfNulls<Any>(1)
    decodeName(
        byteArrayOf(),
        null,
        127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 8 shr 16),
        null,
        result
    )
    return (result[0] as String).intern()
}

private fun functionSignature() : String {
    val result = arrayOfNulls<Any>(1)
    decodeName(
        byteArrayOf(),
        null,
        127 - (ViewConfiguration.getDoubleTapTimeout() shr 8 shr 8),
        null,
        result
    )
    return (result[0] as String).intern()
}

/**
 * decodeName reads this table of chars; each entry is first passed through decodeChar into a local
 * copy.
 */
private var encodedChars: CharArray? = CharArray(0)
/**
 * deriveKey turns this value into the key that is subtracted from every output char.
 */
private var decodeKey = 2083946427
/**
 * charMode is consulted only when byteMode is false; if both are false, decodeName takes the
 * int-array branch.
 */
private var charMode = true
private var byteMode = true

/**
 * All three branches read their input from the last element to the first, so with three elements
 * out[0] comes from element 2. The byte branch adds offset to each element to get a table index,
 * while the char and int branches subtract it.
 */
private fun decodeName(
    bytes: ByteArray?,
    ints: IntArray?,
    offset: Int,
    chars: CharArray?,
    result: Array<Any?>
) {
    // The byte and char loops end only if advance increases state.index, because those loops never
    // change the index themselves; the int loop increments it directly.
    val state = IntPair()
    // The stored table stays encoded; only a local copy is decoded
    val source = encodedChars
    var table = source
    if (source != null) {
        val length = source.size
        val decoded = CharArray(length)
        var i = 0
        while (i < length) {
            val step = altCounterA + 99
            altCounterB = step % 128
            if (step % 2 == 0) {
                decoded[i] = decodeChar(source[i].code)
                continue
            }
            decoded[i] = decodeChar(source[i].code)
            i++
        }
        table = decoded
    }

    // deriveKey is called once per decode, so every char in one result is shifted by the same key.
    val key = deriveKey(decodeKey)

    if (byteMode) {
        // Bytes are signed, so the table index is the byte value plus offset; with a byte of -5
        // and an offset of 127, the index is 122.
        state.length = bytes!!.size
        val out = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            out[state.index] =
                (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
            advance(state, state)
        }
        result[0] = String(out)
        return
    }
    if (charMode) {
        state.length = chars!!.size
        val out = CharArray(state.length)
        state.index = 0
        altCounterA = (altCounterB + 47) % 128
        while (state.index < state.length) {
            altCounterA = (altCounterB + 119) % 128
            out[state.index] =
                (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
            advance(state, state)
        }
        result[0] = String(out)
        return
    }
    state.length = ints!!.size
    val out = CharArray(state.length)
    state.index = 0
    while (state.index < state.length) {
        out[state.index] =
            (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
        state.index++
    }
    result[0] = String(out)
}

// Reflective helpers rethrow the underlying cause of a failed call
private fun decodeChar(code: Int): Char {
    try {
        var method = MethodLookup.findCached(884647761)
        if (method == null) {
            method = MethodLookup.resolve(
                47 + android.os.Process.getElapsedCpuTime().compareTo(0L),
                5 + SystemClock.elapsedRealtime().compareTo(0L),
                (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                -1965636913,
                false,
                "",
                arrayOf(Int::class.javaPrimitiveType!!)
            )
        }
        return (method as Method).invoke(null, code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * This follows the same pattern as decodeChar, with its own cache id and with a decodeText result
 * as the name argument.
 */
private fun deriveKey(value: Int): Int {
    try {
        var method = MethodLookup.findCached(-527748713)
        if (method == null) {
            val first: Byte = 0
            val second: Byte = first
            method = MethodLookup.resolve(
                534 - TextUtils.lastIndexOf("", '0', 0),
                2 - MotionEvent.axisFromString(""),
                (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar(),
                1592218633, false, decodeText(first, second, (second + 1).toByte()),
                arrayOf(Int::class.javaPrimitiveType!!)
            )
        }
        return (method as Method).invoke(null, value) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * The invoked method's return value is discarded, so any effect must come from changes to the two
 * arguments.
 */
private fun advance(first: Any, second: Any) {
    try {
        var method = MethodLookup.findCached(-986271398)
        if (method == null) {
            val low: Byte = 0
            val high: Byte = low
            method = MethodLookup.resolve(
                296 - (android.os.Process.myTid() shr 22),
                6 - ExpandableListView.getPackedPositionGroup(0L),
                (ViewConfiguration.getScrollBarFadeDuration() shr 8 shr 8).toChar(),
                2069550276,
                false,
                decodeText(low, high, high),
                arrayOf(Any::class.java, Any::class.java)
            )
        }
        (method as Method).invoke(null, first, second)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

private var altCounterA = 0
private var altCounterB = 1

private val encodedData = byteArrayOf()

/**
 * The output length is first*2+1, the first byte is 116 - third*4, and each later byte subtracts
 * the next entry of data. When first is 0, size is 1, so the method returns after writing only the
 * first byte.
 */
private fun decodeText(first: Byte, second: Byte, third: Byte): String {
    var index = 4 - second * 3
    var value = 116 - third * 4
    val data: ByteArray? = encodedData
    val size = first * 2 + 1
    val out = ByteArray(size)
    var step: Int
    var count: Int
    if (data == null) {
        value = size
        step = index
        count = 0
    } else {
        out[0] = value.toByte()
        count = 1
        if (count == size) return java.lang.String(out, 0).toString()
        step = data[index].toInt()
    }
    // The step is subtracted before each byte is written, so a value of 100 with steps 3 and 5
    // yields bytes 100, 97 and 92.
    while (true) {
        index++
        value -= step
        out[count++] = value.toByte()
        if (count == size) break
        step = data!![index].toInt()
    }
    // Each byte becomes the low half of a char with a zero high byte
    return java.lang.String(out, 0).toString()
}
