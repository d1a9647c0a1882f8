/*
 * Builds a Function3 that inflates FragmentReviewPayUtilityBillBinding from an inflater, an
 * optional parent and the attach flag, so INSTANCE can be passed wherever a binding factory of
 * that shape is expected. As a FunctionReferenceImpl of arity 3 it also carries the binding class
 * plus a name and a signature, which decodeName produces while the companion starts up. decodeName
 * and decode turn index data into text through charTable and a key, both transformed by
 * MethodLookup methods that are found by id or else resolved by reflection. The tick and tock
 * counters are rewritten modulo 128 on each call, and inside decode their parity picks a branch.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review

import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.shared.databinding.FragmentReviewPayUtilityBillBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReviewPayUtilityBillFragmentBindingInflater : FunctionReferenceImpl(
    3,
    FragmentReviewPayUtilityBillBinding::class.java,
    decodeName(byteArrayOf(), (ViewConfiguration.getTouchSlop() shr 8) + 127),
    decodeName(byteArrayOf(), View.resolveSizeAndState(0, 0, 0) + 127),
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * Returns exactly what FragmentReviewPayUtilityBillBinding.inflate returns for the same three
     * arguments; the counter updates before and after never touch the binding.
     */
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentReviewPayUtilityBillBinding {
        val before = invokeTock + 47
        invokeTick = before % 128
        val binding = FragmentReviewPayUtilityBillBinding.inflate(inflater, group, attachToParent)
        val after = invokeTock + 81
        invokeTick = after % 128
        return binding
    }

    companion object {
        /**
         * These flags choose which input decode reads: bytes when usesBytes is set, else chars
         * when usesChars is set, else ints. initTable sets both, so the byte path is the one
         * taken.
         */
        private var usesBytes = false
        private var usesChars = false
        /**
         * Passed through the key method in decode; the int that comes back is applied to every
         * decoded char.
         */
        private var tableKey = 0
        /**
         * Stays null until initTable runs; decode rebuilds a transformed copy only when it is
         * non-null.
         */
        private var charTable: CharArray? = null
        private val lookupBytes = byteArrayOf()
        private val lookupSeed = 3
        /**
         * Each counter is written from the other modulo 128; decodeTock 1 gives step 46 in decode,
         * an even step, so the copy loop starts at index 0.
         */
        private var decodeTick = 0
        private var decodeTock = 1
        private var invokeTick = 0
        private var invokeTock = 1
        private var initTick = 0
        private var initTock = 1

        @JvmField
        val INSTANCE: ReviewPayUtilityBillFragmentBindingInflater

        /**
         * The order matters here: the constructor arguments of INSTANCE call decodeName, which
         * needs charTable and tableKey already set.
         */
        init {
            initTable()
            INSTANCE = ReviewPayUtilityBillFragmentBindingInflater()
            val step = initTick + 73
            initTock = step % 128
        }

        private fun initTable() {
            charTable = charArrayOf()
            tableKey = 2083946462
            usesChars = true
            usesBytes = true
        }

        /**
         * The one-element out array receives the decoded text; the cast to String throws if decode
         * left it null, and intern makes equal names share one instance.
         */
        private fun decodeName(bytes: ByteArray, offset: Int): String {
            val out = arrayOfNulls<Any>(1)
            decode(bytes, null, offset, null, out)
            return (out[0] as String).intern()
        }

        // Decodes the given indices against the character table and stores the text in out[0].
        private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // A cursor shared with the reflective step method: index is the position being written
            // and length is the input size.
            val pair = IntPair()
            var table = charTable
            if (table != null) {
                val step = decodeTock + 45
                decodeTick = step % 128
                val length = table.size
                val copy = CharArray(length)
                // An odd step skips index 0, which then keeps the char zero value in the copy.
                val start = if (step % 2 != 0) 1 else 0
                for (k in start until length) {
                    val c = table[k]
                    try {
                        var method = MethodLookup.find(884647761)
                        if (method == null) {
                            // PointF.length(0, 0) is 0, so the sign expression gives 0 and the
                            // first argument comes to 48; the same sign pattern appears in each
                            // fallback below.
                            val distance = PointF.length(0.0f, 0.0f)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodLookup.resolve(
                                (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 48,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        // Each table char goes through the found method as an int and comes back
                        // as a Char; the copy replaces the table for this call only, and charTable
                        // itself is unchanged.
                        copy[k] = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause surfaces the error that the target method raised.
                        throw e.cause ?: e
                    }
                }
                table = copy
            }

            val key = tableKey
            val keyValue: Int
            try {
                var method = MethodLookup.find(-527748713)
                if (method == null) {
                    val first = 534 - TextUtils.indexOf("", '0', 0)
                    val second = 2 - TextUtils.lastIndexOf("", '0', 0)
                    val cpuTime = Process.getElapsedCpuTime()
                    val kind = (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar()
                    val nameStart = (lookupSeed - 3).toByte()
                    val nameLength = nameStart
                    method = MethodLookup.resolve(
                        first,
                        second,
                        kind,
                        1592218633,
                        false,
                        lookupName(nameStart.toShort(), nameLength.toShort(), nameLength),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                // The key comes from the same find-or-resolve pattern: a Method found by id, or
                // else one resolved to take a single int.
                keyValue = (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (usesBytes) {
                pair.length = bytes!!.size
                val result = CharArray(pair.length)
                pair.index = 0
                // The loop body writes at pair.index but never increments it; the loop ends only
                // because the invoked method, given pair twice, moves the index.
                while (pair.index < pair.length) {
                    // The parity of this step picks between the two ways of reading an input byte.
                    val step = decodeTick + 7
                    decodeTock = step % 128
                    if (step % 2 == 0) {
                        result[pair.index] =
                            (table!![bytes[pair.length ushr pair.index] / offset].code shl keyValue).toChar()
                        try {
                            var method = MethodLookup.find(-986271398)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val first = 296 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6
                                val kind = TextUtils.getOffsetAfter("", 0).toChar()
                                val nameStart = (lookupSeed - 2).toByte()
                                val nameLength = (nameStart - 1).toByte()
                                method = MethodLookup.resolve(
                                    first,
                                    second,
                                    kind,
                                    2069550276,
                                    false,
                                    lookupName(nameStart.toShort(), nameLength.toShort(), nameLength),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, pair, pair)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reads the input back to front, adds offset to the byte to index the
                        // table and subtracts keyValue; for length 5, index 0 reads bytes[4].
                        result[pair.index] =
                            (table!![bytes[pair.length - 1 - pair.index] + offset].code - keyValue).toChar()
                        try {
                            var method = MethodLookup.find(-986271398)
                            if (method == null) {
                                val first = 296 - ((Process.getThreadPriority(0) + 20) shr 6)
                                val second = 6 - (Process.myPid() shr 22)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val kind = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                val nameStart = (lookupSeed - 2).toByte()
                                val nameLength = (nameStart - 1).toByte()
                                method = MethodLookup.resolve(
                                    first,
                                    second,
                                    kind,
                                    2069550276,
                                    false,
                                    lookupName(nameStart.toShort(), nameLength.toShort(), nameLength),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, pair, pair)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(result)
                return
            }

            // Uses the same back-to-front mapping as the byte path, but over char codes, with one
            // counter update for the whole loop.
            if (usesChars) {
                pair.length = chars!!.size
                val result = CharArray(pair.length)
                pair.index = 0
                val step = decodeTick + 5
                decodeTock = step % 128
                while (pair.index < pair.length) {
                    result[pair.index] =
                        (table!![chars[pair.length - 1 - pair.index].code - offset].code - keyValue).toChar()
                    try {
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollBarSize() shr 8) + 296
                            val second = 6 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val kind = (Process.myPid() shr 22).toChar()
                            val nameStart = (lookupSeed - 2).toByte()
                            val nameLength = (nameStart - 1).toByte()
                            method = MethodLookup.resolve(
                                first,
                                second,
                                kind,
                                2069550276,
                                false,
                                lookupName(nameStart.toShort(), nameLength.toShort(), nameLength),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }

            // Reached only when both flags are false; unlike the other paths, this loop advances
            // pair.index itself.
            pair.length = ints!!.size
            val result = CharArray(pair.length)
            pair.index = 0
            while (pair.index < pair.length) {
                val step = decodeTock + 21
                decodeTick = step % 128
                result[pair.index] = (table!![ints[pair.length - 1 - pair.index] - offset].code - keyValue).toChar()
                pair.index++
            }
            val text = String(result)
            val step = decodeTock + 17
            decodeTick = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        // Builds the name of a reflective lookup from the seed values.
        private fun lookupName(valueSeed: Short, indexSeed: Short, lengthSeed: Byte): String {
            // The result is lengthSeed * 4 + 1 bytes long, so lengthSeed 1 gives five bytes; bytes
            // are written until position reaches last.
            var index = 3 - indexSeed * 4
            val source: ByteArray? = lookupBytes
            var value = valueSeed * 4 + 112
            val last = lengthSeed * 4
            val result = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value = -value + index
            }
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // The hibyte constructor turns each byte into one char with a zero high byte.
                    return java.lang.String(result, 0).toString()
                }
                // Each further byte is the previous value minus the next source entry.
                value = -source!![index] + value
                position = next
            }
        }
    }
}
