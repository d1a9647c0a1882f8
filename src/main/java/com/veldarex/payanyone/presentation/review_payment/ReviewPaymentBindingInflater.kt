/*
 * Inflates the review-payment view binding through an object that acts as a three-argument
 * function reference. Its reference name and signature strings come from decodeName when the
 * object is initialized. decodeName calls decodeChars, which runs a 16-round mix over each pair of
 * chars. Each round calls a four-int helper twice, and each pair ends with a call to a two-object
 * helper. Both helpers are fetched through MethodLookup, which is given name strings built by
 * decodeByteString.
 */
package com.veldarex.payanyone.presentation.review_payment

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import com.veldarex.payanyone.databinding.PaFragmentReviewPaymentBinding

import java.lang.reflect.Method

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * The superclass arguments give arity 3, the binding class as owner, a name from decodeName(7) and
 * a signature from decodeName(132), since resolveSizeAndState(0, 0, 0) and resolveSize(0, 0) both
 * return 0; the flags are 0.
 */
object ReviewPaymentBindingInflater :
    FunctionReferenceImpl(
        3,
        PaFragmentReviewPaymentBinding::class.java,
        decodeName(7 - View.resolveSizeAndState(0, 0, 0)),
        decodeName(View.resolveSize(0, 0) + 132),
        0,
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    private var invokeCounterIn: Int = 0
    private var invokeCounterOut: Int = 1
    private var initCounterOut: Int = 0
    private var initCounterIn: Int = 1

    init {
        val step = initCounterIn + 53
        initCounterOut = step % 128
        step % 2
    }

    /**
     * The override narrows the Function3 return type from Any? to the concrete binding, so callers
     * holding this object get the binding type directly.
     */
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean,
    ): PaFragmentReviewPaymentBinding {
        val entryStep = invokeCounterIn + 47
        invokeCounterOut = entryStep % 128
        // group may be null, and attachToParent is passed on unchanged, so whether the inflated
        // root joins group is left to the generated inflate method.
        val paFragmentReviewPaymentBinding = PaFragmentReviewPaymentBinding.inflate(inflater, group, attachToParent)
        val exitStep = invokeCounterIn + 37
        invokeCounterOut = exitStep % 128
        return paFragmentReviewPaymentBinding
    }
}

private val encodedBytes: ByteArray = byteArrayOf()

private val encodedLength: Int = 94

private var decodeCounterIn: Int = 0
private var decodeCounterOut: Int = 1

private val secondMixKey: Char = '\u0344'
private val secondPassKey: Char = '\ucafa'
private val firstMixKey: Char = '\u70f5'
private val firstPassKey: Char = '\u744b'

/**
 * Returns the decoded text interned, so every request for the same name yields one shared String
 * instance.
 */
private fun decodeName(length: Int): String {
    val result: Array<Any?> = arrayOfNulls(1)
    // decodeChars reports back through the one-slot array, and result[0] is cast to String on
    // return.
    decodeChars(length, CharArray(0), result)
    return (result[0] as String).intern()
}

// Decodes the char pairs of [encoded] in 16 rounds through reflectively resolved helpers
// and stores the first [length] chars as a string in result[0].
private fun decodeChars(
    length: Int,
    encoded: CharArray,
    result: Array<Any?>,
) {
    val counterHolder = CounterHolder()
    // decoded matches the input length, while block holds the current pair as low (index 0) and
    // high (index 1).
    val decoded = CharArray(encoded.size)
    counterHolder.index = 0
    val block = CharArray(2)
    val entryStep = decodeCounterIn + 99
    decodeCounterOut = entryStep % 128
    entryStep % 2
    // Each pass reads index and index + 1, so the encoded array must have an even length, or the
    // second read goes out of bounds.
    while (counterHolder.index < encoded.size) {
        val loopStep = decodeCounterIn + 111
        decodeCounterOut = loopStep % 128
        block[0] = encoded[counterHolder.index]
        block[1] = encoded[counterHolder.index + 1]
        // sum starts at 58224 and falls by 40503 after each round, going 58224, 17721, -22782 and
        // so on; Int arithmetic covers all 16 rounds without overflow.
        var sum: Int = 58224
        var round: Int = 0
        while (true) {
            if (round < 16) {
                val high: Char = block[1]
                val low: Char = block[0]
                // The low char is mixed with sum and with itself shifted left by 4 plus a
                // key-derived constant, which the Char conversion truncates to 16 bits; the helper
                // then combines this with the high char and the first pass key.
                val mixedLow = (low.code + sum) xor
                    ((low.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shiftedLow = low.code ushr 5
                val firstKey = firstPassKey
                val newHigh: Char =
                    try {
                        val objArray: Array<Any> =
                            arrayOf(
                                high.code,
                                mixedLow,
                                shiftedLow,
                                firstKey.code,
                            )
                        var method: Any? =
                            MethodLookup
                                .findMethod(-1840227751)
                        // The helper is looked up by id first, and only on a miss is it created
                        // from a name, a marker and four primitive int parameter types.
                        if (method == null) {
                            val offset = 392 - Color.argb(0, 0, 0, 0)
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val count = 9 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            val marker = (52783 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            val clazzArray: Array<Class<*>> =
                                arrayOf(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                )
                            method =
                                MethodLookup
                                    .createMethod(
                                        offset,
                                        count,
                                        marker,
                                        742145991,
                                        false,
                                        decodeByteString(b.toInt(), b1.toInt(), b1),
                                        clazzArray,
                                    )
                        }
                        (method as Method).invoke(null, *objArray) as Char
                    } catch (thr: Throwable) {
                        // Method.invoke wraps the helper's exceptions, so the cause is rethrown to
                        // surface the helper's own error, and the wrapper is thrown only when it
                        // has no cause.
                        val cause = thr.cause
                        if (cause != null) throw cause
                        throw thr
                    }
                // The new high value must be stored before the second half-round, because
                // mixedHigh is computed from it.
                block[1] = newHigh
                val oldLow: Char = block[0]
                val mixedHigh = (newHigh.code + sum) xor
                    ((newHigh.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shiftedHigh = newHigh.code ushr 5
                val secondKey = secondPassKey
                val newLow: Char =
                    try {
                        val objArray: Array<Any> =
                            arrayOf(
                                oldLow.code,
                                mixedHigh,
                                shiftedHigh,
                                secondKey.code,
                            )
                        var method: Any? =
                            MethodLookup
                                .findMethod(-1840227751)
                        if (method == null) {
                            // These inputs reduce to 392, 10 and 52783, because getDefaultSize(0,
                            // 0) is 0, indexOf over an empty range returns -1, and
                            // PointF.length(0, 0) is 0.
                            val offset = 392 - View.getDefaultSize(0, 0)
                            val count = TextUtils.indexOf("", '0', 0, 0) + 11
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val marker = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 52783).toChar()
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            val clazzArray: Array<Class<*>> =
                                arrayOf(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                )
                            method =
                                MethodLookup
                                    .createMethod(
                                        offset,
                                        count,
                                        marker,
                                        742145991,
                                        false,
                                        decodeByteString(b.toInt(), b1.toInt(), b1),
                                        clazzArray,
                                    )
                        }
                        (method as Method).invoke(null, *objArray) as Char
                    } catch (thr: Throwable) {
                        val cause = thr.cause
                        if (cause != null) throw cause
                        throw thr
                    }
                block[0] = newLow
                // sum changes only after both halves of a round, so the two helper calls in one
                // round see the same sum.
                sum -= 40503
                round += 1
            } else break
        }
        // The pair is written back in place, so decoded keeps the same char positions as encoded.
        decoded[counterHolder.index] = block[0]
        decoded[counterHolder.index + 1] = block[1]
        try {
            // The same holder goes in as both arguments, and the while condition reads its index
            // again after this call.
            val objArray: Array<Any> = arrayOf(counterHolder, counterHolder)
            var method: Any? =
                MethodLookup
                    .findMethod(874239138)
            if (method == null) {
                // Color.alpha(0) is 0 and elapsedRealtimeNanos is positive once the device has
                // booted, so offset is 408 and count is 6.
                val offset = Color.alpha(0) + 408
                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                val count = (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1) + 5
                val marker = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                val b: Byte = 0
                val clazzArray: Array<Class<*>> =
                    arrayOf(
                        Any::class.java,
                        Any::class.java,
                    )
                method =
                    MethodLookup
                        .createMethod(offset, count, marker, -1971867332, false, decodeByteString(b.toInt(), b.toInt(), b), clazzArray)
            }
            (method as Method).invoke(null, *objArray)
            // continue goes straight back to the while condition.
            continue
        } catch (thr: Throwable) {
            val cause = thr.cause
            if (cause != null) throw cause
            throw thr
        }
    }
    // Only the first length chars are kept, so length must not exceed decoded.size, or the String
    // constructor throws.
    result[0] = String(decoded, 0, length)
}

/**
 * Builds an ISO-8859-1 string of lengthFactor * 4 + 1 bytes, used as the name argument for
 * MethodLookup.createMethod.
 */
private fun decodeByteString(
    seed: Int,
    lengthFactor: Int,
    offset: Byte,
): String {
    // index starts at 3 - offset * 4 and is incremented before each read, so with offset 0 the
    // first byte read from source is at index 4.
    var index: Int = 3 - offset * 4
    val source: ByteArray = encodedBytes
    // The first output byte is 121 - seed * 3, and every later byte adds the next source byte to
    // the running value.
    var value: Int = 121 - seed * 3
    val size = lengthFactor * 4 + 1
    val bytes = ByteArray(size)
    var position = 0
    if (source == null) {
        value += size
    }
    while (true) {
        // The length check comes after the write, so with lengthFactor 0 (size 1) one byte is
        // stored and the string is returned before source is read.
        val next = position + 1
        bytes[position] = value.toByte()
        index++
        if (next == size) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        // value accumulates across iterations, so each output byte is the starting value plus all
        // source bytes read so far, truncated by toByte.
        value += source[index]
        position = next
    }
}
