/*
 * Supplies a three-argument function object that inflates FragmentPayeeDetailsBundleBinding from a
 * LayoutInflater, an optional parent and an attach flag. When the object is set up, its superclass
 * receives two names built by firstName and secondName, which both hand a computed shift to
 * decodeChars. decodeChars maps every entry of the shared character table through a method fetched
 * via MethodLookup. It gets a key by applying another looked-up method to keyOffset, then reads
 * its input from last element to first, indexing the mapped table and subtracting the key. The
 * file-level counters are rewritten by decodeChars, init and invoke, so all three share mutable
 * state.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.databinding.FragmentPayeeDetailsBundleBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign
import app.reflect.IntPair
import reflect.MethodLookup

private const val KEY_SEED = 0xB5

/**
 * Read by lookupName, where position indexes into it one byte per output character after the
 * first.
 */
private val encodedData: ByteArray? = byteArrayOf()

/**
 * Source table for decodeChars; when it is null the mapping pass is skipped and the later table
 * reads would fail on the null assertion.
 */
private var tableChars: CharArray? = charArrayOf()

/**
 * Input to the looked-up key method; the returned Int is subtracted from every decoded character.
 */
private var keyOffset = 2083946430

/**
 * Together with isReversed, picks the input decodeChars reads: bytes when isReversed is true,
 * chars when it is false and this is true, numbers otherwise.
 */
private var useAltPath = true

private var isReversed = true

private var decodeState = 0

private var decodeStateAlt = 1

private var invokeState = 0

private var invokeStateAlt = 1

private var initState = 0

private var initStateAlt = 1

private fun firstName(): String {
    val b = byteArrayOf()
    val minVolume = AudioTrack.getMinVolume()
    // The shift is 0x7F adjusted by the sign of the minimum volume: 0.0f keeps 0x7F, a positive
    // value gives 0x7E and a negative one gives 0x80.
    val seed = 0x7F - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
    val ref = Array<Any?>(1) { null }
    decodeChars(b, null, seed, null, ref)
    // decodeChars reports through the one-slot array, so slot 0 holds the String once it returns.
    return (ref[0] as String).intern()
}

private fun secondName(): String {
    val b = byteArrayOf()
    val seed = 0x7F - KeyEvent.keyCodeFromString("")
    val ref = Array<Any?>(1) { null }
    decodeChars(b, null, seed, null, ref)
    return (ref[0] as String).intern()
}

// Rebuilds a string from the character table, reading the chosen input back to front.
private fun decodeChars(
    bytes: ByteArray?,
    numbers: IntArray?,
    shift: Int,
    chars: CharArray?,
    result: Array<Any?>
) {
    // Carries index and limit between this function and the method invoked with it in the bytes
    // and chars loops; those loops never increment index themselves, so that call must advance it.
    val state = IntPair()
    var pass = tableChars
    if (pass != null) {
        val length = pass.size
        val mapped = CharArray(length)
        val step = decodeStateAlt + 65
        decodeState = step % 128
        if (step % 2 != 0) {
            2 / 5
        }
        // Each table character is passed by its code to the looked-up method, and the returned
        // Char replaces it in a new array, leaving tableChars untouched.
        for (i in 0 until length) {
            val source = pass[i]
            val converted = try {
                val method = MethodLookup.getCached(884647761) ?: MethodLookup.load(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 48,
                    View.combineMeasuredStates(0, 0) + 6,
                    (ViewConfiguration.getGlobalActionKeyTimeout().sign - 1).toChar(),
                    -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, source.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the cause is rethrown
                // to surface the original exception.
                throw e.cause ?: e
            }
            mapped[i] = converted
        }
        pass = mapped
    }

    val seedValue = keyOffset
    val key = try {
        val method = MethodLookup.getCached(-527748713) ?: run {
            val base: Byte = 0
            MethodLookup.load(
                535 - View.resolveSize(0, 0),
                Color.argb(0, 0, 0, 0) + 3,
                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                1592218633, false, lookupName(base.toShort(), base.toInt(), base.toInt()),
                arrayOf<Class<*>>(Int::class.java)
            )
        }
        (method as Method).invoke(null, seedValue) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    // Only one of the three inputs is read; the other two may be null, as firstName and secondName
    // pass for numbers and chars.
    if (!isReversed) {
        if (useAltPath) {
            state.limit = chars!!.size
            val buffer = CharArray(state.limit)
            state.index = 0
            while (state.index < state.limit) {
                val step = decodeState + 81
                decodeStateAlt = step % 128

                // Reads back to front: with limit 3, index 0 takes chars[2], subtracts shift from
                // its code to index the table, then subtracts key from that table entry.
                buffer[state.index] =
                    (pass!![chars[state.limit - 1 - state.index].code - shift].code - key).toChar()
                try {
                    val method = MethodLookup.getCached(-986271398) ?: run {
                        val base: Byte = 0
                        val next = (base + 1).toByte()
                        MethodLookup.load(
                            TextUtils.getTrimmedLength("") + 296,
                            5 - MotionEvent.axisFromString(""),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            2069550276, false, lookupName(base.toShort(), next.toInt(), next - 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            result[0] = String(buffer)
            return
        }
        // Unlike the other two paths, this loop advances index directly and does no reflective
        // call per character.
        state.limit = numbers!!.size
        val buffer = CharArray(state.limit)
        state.index = 0
        while (state.index < state.limit) {
            buffer[state.index] = (pass!![numbers[state.limit - 1 - state.index] - shift].code - key).toChar()
            state.index++
        }

        result[0] = String(buffer)
        return
    }
    // Here the shift is added rather than subtracted, and the signed byte values can be negative
    // before it is added.
    state.limit = bytes!!.size
    val buffer = CharArray(state.limit)
    state.index = 0
    while (true) {
        // With an empty input array this check fires at once, so no per-character lookup happens.
        if (state.index >= state.limit) {
            result[0] = String(buffer)
            return
        }
        buffer[state.index] = (pass!![bytes[state.limit - 1 - state.index] + shift].code - key).toChar()
        try {
            val method = MethodLookup.getCached(-986271398) ?: run {
                val base: Byte = 0
                val next = (base + 1).toByte()
                MethodLookup.load(
                    296 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    ExpandableListView.getPackedPositionChild(0L) + 7,
                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                    2069550276, false, lookupName(base.toShort(), next.toInt(), next - 1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}

// Builds the name of a reflectively loaded method from the encoded bytes.
private fun lookupName(lengthSeed: Short, valueSeed: Int, positionSeed: Int): String {
    // With lengthSeed 0, count is 0, so out holds one byte, last is 0, and the loop returns after
    // writing value once without reading data.
    var position = 4 - positionSeed * 2
    val data = encodedData
    val count = lengthSeed * 4
    var value = valueSeed * 4 + 112
    val out = ByteArray(1 - count)
    val last = 0 - count
    var index: Int
    // When data is null, value is lowered by the old position and position moves up by one before
    // the loop starts.
    if (data == null) {
        var nextPosition = position
        nextPosition++
        value += -position
        position = nextPosition
        index = 0
    } else {
        index = 0
    }
    while (true) {
        // Each round writes the running value, then subtracts the next data byte from it for the
        // following slot.
        out[index] = value.toByte()
        if (index == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        index++
        val b = data!![position]
        position++
        value += -b
    }
}

/**
 * The constructor arguments are evaluated when the object is first initialised, so both name
 * lookups run then, once per process.
 */
internal object PayeeDetailsBindingInflater : FunctionReferenceImpl(
    3, FragmentPayeeDetailsBundleBinding::class.java, firstName(), secondName(), 0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    init {
        val step = initState + 101
        initStateAlt = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Delegates to the generated inflate, which with attachToParent true also adds the inflated
     * root to viewGroup.
     */
    operator override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentPayeeDetailsBundleBinding {
        val step = invokeState + 113
        invokeStateAlt = step % 128
        if (step % 2 == 0) {
            FragmentPayeeDetailsBundleBinding.inflate(layoutInflater, viewGroup, attachToParent)
            throw NullPointerException()
        }
        val binding = FragmentPayeeDetailsBundleBinding.inflate(layoutInflater, viewGroup, attachToParent)
        val nextStep = invokeState + 11
        invokeStateAlt = nextStep % 128
        return binding
    }
}
