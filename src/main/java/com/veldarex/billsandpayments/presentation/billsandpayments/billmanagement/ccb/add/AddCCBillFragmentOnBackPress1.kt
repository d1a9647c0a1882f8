/*
 * Wraps the navigateBack extension in a no-argument callback bound to an AddCCBillFragment, so
 * invoking it steps that fragment back. The function reference's superclass gets its declaring
 * class by name, plus a function name and signature that the companion rebuilds through decode
 * when each instance is built. decode fetches helper methods through MethodLookup and calls them
 * reflectively, reading the shared key fields and the byte or short tables. It also rewrites the
 * companion's counters as it runs, so every construction and every invoke changes state shared by
 * all instances.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Arity 0 matches Function0, and the constructor's receiver becomes the bound receiver that invoke
 * casts to AddCCBillFragment, so a receiver of any other type fails there with ClassCastException.
 */
internal class AddCCBillFragmentOnBackPress1(boundReceiver: Any?) : AdaptedFunctionReference(
    0,
    boundReceiver,
    Class.forName(
        "com.veldarex.shared.extensions.ExtFragmentKt",
        false,
        AddCCBillFragmentOnBackPress1::class.java.classLoader
    ),
    decodedName(),
    decodedSignature(),
    9
), Function0<Any?> {

    override fun invoke(): Any? {
        // Both counters are reduced modulo 128 and stay in 0..127; with invokeCounterB at 1, entry
        // and step are both 68, so invokeCounterA becomes 68.
        val entry = invokeCounterB + 67
        invokeCounterA = entry % 128
        val step = invokeCounterB + 67
        invokeCounterA = step % 128
        (receiver as AddCCBillFragment).navigateBack()
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val exit = invokeCounterA + 107
        invokeCounterB = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // Unit is returned as Any? because this Function0 is declared with an Any? result.
        return Unit
    }

    companion object {
        /**
         * Used in xor on each table read and on the key fields; the toInt() that follows keeps
         * only its low 32 bits.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L
        private const val NAME_SEED = 97

        /**
         * Read only when decode takes its length and characters from shorts rather than bytes.
         */
        private var shortTable: ShortArray? = null
        private var nameTable: ByteArray? = byteArrayOf()
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var invokeCounterA = 0
        private var invokeCounterB = 1
        private var lengthKey = -663111492
        private var firstKey = -1355977391
        private var builderKey = 981234118
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * Each decode argument is one platform call combined with a constant, and the result is
         * interned so the superclass receives the canonical String instance.
         */
        private fun decodedName(): String {
            val key = -100 - TextUtils.indexOf("", '0', 0, 0)
            val offset = Color.argb(0, 0, 0, 0) - 2002048399
            val shift = ((ViewConfiguration.getTapTimeout() shr 16) + 14).toShort()
            val complex = TypedValue.complexToFloat(0)
            // Maps the sign of the float to -1, 0 or 1 before narrowing it to a byte.
            val mask = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toByte()
            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
            // Maps the sign of the packed long to -1, 0 or 1 and subtracts that from the constant.
            val builderArg = 1789846392 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
            return decode(key, offset, shift, mask, builderArg).intern()
        }

        /**
         * Built the same way as decodedName but with other constants, giving the signature string
         * passed to the superclass.
         */
        private fun decodedSignature(): String {
            val key = -99 - View.combineMeasuredStates(0, 0)
            val offset = TextUtils.getOffsetAfter("", 0) - 2002048387
            val shift = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 123).toShort()
            val mask = (ViewConfiguration.getScrollBarSize() shr 8).toByte()
            val builderArg = (ViewConfiguration.getEdgeSlop() shr 16) + 1789846393
            return decode(key, offset, shift, mask, builderArg).intern()
        }

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <T> unwrapCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A Method.invoke failure arrives as InvocationTargetException, whose cause is
                // what the target threw; a failure with no cause, such as a ClassCastException
                // from casting the result, propagates unchanged.
                throw e.cause ?: e
            }

        // Rebuilds an encoded string from the key tables, one char at a time.
        private fun decode(key: Int, offset: Int, shift: Short, mask: Byte, builderArg: Int): String {
            // state carries the read index, the current and previous chars and the char count
            // between the reflective first step and the loop below.
            val state = PositionHolder()
            val builder = StringBuilder()
            val firstKeyValue = firstKey
            // The length comes from a two-int method found by id, or loaded when MethodLookup.find
            // returns null, applied to key and firstKey; -1 means the length must instead be read
            // from a table.
            var length: Int = unwrapCause {
                var method = MethodLookup.find(-1536757839)
                if (method == null) {
                    method = MethodLookup.load(
                        TextUtils.getCapsMode("", 0, 0) + 184,
                        ExpandableListView.getPackedPositionType(0L) + 6,
                        Color.alpha(0).toChar(),
                        436898351,
                        false,
                        buildName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, key, firstKeyValue) as Int
            }
            val lengthFromTable: Boolean
            if (length == -1) {
                lengthFromTable = true
            } else {
                decodeCounterB = (decodeCounterA + 93) % 128
                lengthFromTable = false
            }
            if (lengthFromTable) {
                decodeCounterA = (decodeCounterB + 101) % 128
                // Each byte of byteTable goes through a one-int reflective method into a new
                // array; byteTable itself is not replaced, so the reads below still use its raw
                // bytes.
                var bytes = byteTable
                if (bytes != null) {
                    val source: ByteArray = bytes
                    val decoded = ByteArray(source.size)
                    for (index in source.indices) {
                        val value = source[index]
                        decoded[index] = unwrapCause {
                            var method = MethodLookup.find(1027704143)
                            if (method == null) {
                                val distance = PointF.length(0.0f, 0.0f)
                                method = MethodLookup.load(
                                    View.getDefaultSize(0, 0) + 344,
                                    6 - TextUtils.getCapsMode("", 0, 0),
                                    (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        }
                    }
                    decodeCounterB = (decodeCounterA + 75) % 128
                    bytes = decoded
                }
                // A non-null byte array selects the byte table; otherwise the length is read from
                // shortTable at offset plus the lengthKey xor MASK.
                if (bytes != null) {
                    val step = decodeCounterA + 25
                    decodeCounterB = step % 128
                    val tableLength: Int
                    // The parity of the counter picks one of two formulas for turning the table
                    // entry and firstKey into a length.
                    if (step % 2 == 0) {
                        val table = byteTable!!
                        val lengthKeyValue = lengthKey
                        val position: Int = unwrapCause {
                            var method = MethodLookup.find(-1536757839)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                method = MethodLookup.load(
                                    184 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    TextUtils.lastIndexOf("", '0', 0) + 7,
                                    (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar(),
                                    436898351,
                                    false,
                                    buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, offset, lengthKeyValue) as Int
                        }
                        tableLength = (table[position].toLong() / 3102604924969381171L).toInt().toByte() -
                                (firstKey.toLong() and MASK).toInt()
                    } else {
                        val table = byteTable!!
                        val lengthKeyValue = lengthKey
                        val position: Int = unwrapCause {
                            var method = MethodLookup.find(-1536757839)
                            if (method == null) {
                                method = MethodLookup.load(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 184,
                                    6 - TextUtils.indexOf("", "", 0, 0),
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    436898351,
                                    false,
                                    buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, offset, lengthKeyValue) as Int
                        }
                        tableLength = (table[position].toLong() xor MASK).toInt().toByte() +
                                (firstKey.toLong() xor MASK).toInt()
                    }
                    // Narrowing to a byte keeps the length in -128..127, and a negative result
                    // skips decoding.
                    length = tableLength.toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (lengthKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (firstKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length returns an empty string.
            if (length > 0) {
                // Chars are read backwards from this index, which is one higher when the length
                // came from a table.
                val start = offset + length - 2 + (lengthKey.toLong() xor MASK).toInt()
                val extra: Int
                if (lengthFromTable) {
                    decodeCounterB = (decodeCounterA + 65) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = start + extra
                val builderKeyValue = builderKey
                // The four-argument helper receives the state, builderArg, builderKey and the
                // builder and returns a StringBuilder, to which the first char, state.current, is
                // appended.
                val target = unwrapCause {
                    var method = MethodLookup.find(1851659315)
                    if (method == null) {
                        method = MethodLookup.load(
                            Color.blue(0) + 142,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 28755).toChar(),
                            -802000467,
                            false,
                            buildName(0, 1, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, builderArg, builderKeyValue, builder)
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // The xored copy only decides useBytes; the loop reads byteTable directly and xors
                // each entry itself.
                var bytes = byteTable
                if (bytes != null) {
                    val source: ByteArray = bytes
                    bytes = ByteArray(source.size) { (source[it].toLong() xor MASK).toInt().toByte() }
                }
                val useBytes = bytes != null
                state.count = 1
                // The count starts at 1 because the first char is already appended, so exactly
                // length chars are produced.
                while (state.count < length) {
                    var step = (decodeCounterB + 25) % 128
                    decodeCounterA = step
                    if (useBytes) {
                        step += 33
                        decodeCounterB = step % 128
                        val value = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                        // Each char is the previous char code plus ((entry + shift) narrowed, xor
                        // mask); with previous 'A' (65), entry 3, shift 1 and mask 0, 4 is added
                        // and the char becomes 'E'.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        /**
         * Builds a string of 1 - size * 4 chars, each byte masked to 0..255; every later char
         * subtracts the next nameTable entry from the running value.
         */
        private fun buildName(start: Byte, base: Int, size: Short): String {
            var value = base * 2 + 108
            var position = 3 - start * 2
            val table = nameTable
            // With size 0 the length is 1, so the first stored value is returned and nameTable is
            // never indexed.
            val length = 1 - size * 4
            val bytes = ByteArray(length)
            var index = 0
            // Without a table the starting value is lowered by the starting position.
            if (table == null) {
                value = -position + value
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (++index == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value = -table!![position] + value
            }
        }
    }
}
