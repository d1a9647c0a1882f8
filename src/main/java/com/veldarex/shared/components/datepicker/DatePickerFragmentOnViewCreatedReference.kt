/*
 * Builds a bound, zero-argument function reference whose invoke calls navigateBack on the
 * DatePickerFragment it was created with. The superclass gets a class loaded by name together with
 * a reference name and signature. The companion's decode builds both strings from the encoded
 * tables and keys it holds. Decode calls static helpers looked up through MethodLookup by numeric
 * id, and those helpers share a PositionHolder and a StringBuilder with it. The counters in the
 * companion are shared mutable state that every invoke and decode call updates modulo 128.
 */
package com.veldarex.shared.components.datepicker

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.math.sign
import reflect.MethodLookup
import app.reflect.PositionHolder

// Bound reference that navigates back from the date picker it was created for.
internal class DatePickerFragmentOnViewCreatedReference internal constructor(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName(
        "com.veldarex.shared.extensions.ExtFragmentKt",
        false,
        DatePickerFragmentOnViewCreatedReference::class.java.classLoader
    ),
    referenceName(),
    referenceSignature(),
    9
), Function0<Any?> {

    override fun invoke() {
        // Each call advances the two shared counters modulo 128, and the parity of the sums picks
        // the branch below.
        val outer = invokeStep + 107
        invokeStepNext = outer % 128
        val outerParity = outer % 2
        val inner = invokeStepNext + 31
        invokeStep = inner % 128
        if (inner % 2 != 0) {
            (receiver as DatePickerFragment).navigateBack()
            throw ArithmeticException("/ by zero")
        } else {
            (receiver as DatePickerFragment).navigateBack()
        }
        invokeStepNext = (invokeStep + 31) % 128
        if (outerParity == 0) {
            throw NullPointerException()
        }
        invokeStep = (invokeStepNext + 69) % 128
    }

    companion object {
        /**
         * Every key field and every table entry is XORed with this constant and then narrowed to
         * Int, Short or Byte before use.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

        /**
         * Read instead of encodedBytes when that table is null, with entries narrowed to Short.
         */
        private var encodedShorts: ShortArray? = null
        private val charTable: ByteArray? = byteArrayOf()
        private var decodeStep = 0
        private var decodeStepNext = 1
        private var invokeStep = 0
        private var invokeStepNext = 1
        /**
         * Decode XORs offsetKey with XOR_KEY before adding it to an index, while lengthKey and
         * appendKey go to the helper methods unchanged.
         */
        private var offsetKey = 45271764
        private var lengthKey = -1355977412
        private var appendKey = -325681073
        private var encodedBytes: ByteArray? = byteArrayOf()

        /**
         * Each argument is a constant shifted by a small term from a system call, and decode
         * writes its result into out[0]. TypedValue.complexToFloat(0) is 0, so complexSign is
         * always 0.
         */
        private fun referenceName(): String {
            val cpuSign = Process.getElapsedCpuTime().sign
            val uptimeSign = SystemClock.uptimeMillis().sign
            val threadShift = Process.myTid() shr 22
            val timeoutSign = ViewConfiguration.getGlobalActionKeyTimeout().sign
            val complex = TypedValue.complexToFloat(0)
            val complexSign = if (complex > 0f) 1 else if (complex == 0f) 0 else -1
            val out = arrayOfNulls<Any>(1)
            decode(
                cpuSign - 4,
                1382045722 - uptimeSign,
                (26 - threadShift).toShort(),
                (1 - timeoutSign).toByte(),
                -1136389390 - complexSign,
                out
            )
            // Interning returns the canonical String instance.
            return (out[0] as String).intern()
        }

        private fun referenceSignature(): String {
            val out = arrayOfNulls<Any>(1)
            // Shifts such as getTouchSlop() shr 8 come out as 0 for any value below 256, so those
            // terms leave their constants unchanged in that case.
            decode(
                56 - SystemClock.uptimeMillis().sign,
                1382045732 - KeyEvent.normalizeMetaState(0),
                ((ViewConfiguration.getTouchSlop() shr 8) + 42).toShort(),
                (ViewConfiguration.getScrollBarSize() shr 8).toByte(),
                (KeyEvent.getMaxKeyCode() shr 16) - 1136389390,
                out
            )
            return (out[0] as String).intern()
        }

        // Rebuilds an encoded string with reflectively resolved helpers and stores it in out[0].
        private fun decode(lengthSeed: Int, offsetSeed: Int, shift: Short, mask: Byte, appendSeed: Int, out: Array<Any?>) {
            // The holder carries the read index, the current and previous characters and the
            // count, both through the helper calls and through the loop below.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The length comes from a static helper that takes two ints. A cached Method is looked
            // up by id first, and one is resolved only when the cache has none.
            var length = try {
                val args = arrayOf<Any?>(lengthSeed, lengthKeyValue)
                var method = MethodLookup.findCached(-1536757839)
                if (method == null) {
                    method = MethodLookup.resolve(
                        184 - TextUtils.getOffsetBefore("", 0),
                        6 - (ViewConfiguration.getScrollBarSize() shr 8),
                        TextUtils.indexOf("", "", 0).toChar(),
                        436898351,
                        false,
                        buildName(1, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exceptions, so the cause is rethrown and callers
                // see the helper's own exception.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from the tables below.
            val fromTable = length == -1
            if (fromTable) {
                var table = encodedBytes
                if (table != null) {
                    decodeStep = (decodeStepNext + 9) % 128
                    val decoded = ByteArray(table.size)
                    for (position in table.indices) {
                        val value = table[position]
                        decoded[position] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodLookup.findCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getTouchSlop() shr 8) + 344,
                                    SystemClock.elapsedRealtimeNanos().sign + 5,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                // On the byte path, a helper maps offsetSeed to an index in encodedBytes.
                // Otherwise encodedShorts is indexed at offsetSeed plus the decoded offsetKey.
                // Either way the entry is XORed, the decoded lengthKey is added, and the sum is
                // narrowed.
                length = if (table != null) {
                    val bytes = encodedBytes!!
                    val offsetKeyValue = offsetKey
                    val index = try {
                        val args = arrayOf<Any?>(offsetSeed, offsetKeyValue)
                        var method = MethodLookup.findCached(-1536757839)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                184 - View.combineMeasuredStates(0, 0),
                                6 - TextUtils.getTrimmedLength(""),
                                Color.green(0).toChar(),
                                436898351,
                                false,
                                buildName(1, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((bytes[index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offsetSeed + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips everything below, so out[0] gets an empty string.
            if (length > 0) {
                // Worked example: if length is 3, the start is offsetSeed + 1 + the decoded
                // offsetKey, and the byte path adds one more.
                val start = offsetSeed + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt()
                val extra: Int
                if (fromTable) {
                    val step = decodeStep
                    decodeStepNext = (step + 119) % 128
                    decodeStepNext = (step + 113) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                holder.index = start + extra
                val appendKeyValue = appendKey
                // This helper receives the holder, the seed, the key and the builder, and its
                // result is used as the StringBuilder. The holder's current character is then
                // appended after it as the first character.
                val appended = try {
                    val args = arrayOf<Any?>(holder, appendSeed, appendKeyValue, builder)
                    var method = MethodLookup.findCached(1851659315)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Color.blue(0) + 142,
                            6 - Color.red(0),
                            (28754 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            -802000467,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(holder.current)
                holder.previous = holder.current
                var table = encodedBytes
                if (table != null) {
                    decodeStepNext = (decodeStep + 19) % 128
                    val decoded = ByteArray(table.size)
                    for (position in table.indices) {
                        decoded[position] = (table[position].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                // Only whether the table exists matters from here on, because the loop reads
                // encodedBytes or encodedShorts directly.
                val useTable = table != null
                holder.count = 1
                // The count starts at 1 because the first character is already appended, so the
                // loop stops once length characters exist.
                while (holder.count < length) {
                    if (useTable) {
                        // The post-decrement walks the table backwards from the start index.
                        val value = (encodedBytes!![holder.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous character's code plus the shifted value
                        // XORed with mask. Every character depends on the one before it, so the
                        // order of reading matters.
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![holder.index--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * The result holds 1 - 3*third bytes, read as ISO-8859-1 with one character per byte. When
         * third is 0 the loop returns after writing its first byte and never reads the table.
         */
        private fun buildName(first: Byte, second: Short, third: Byte): String {
            val table = charTable
            val scaled = third * 3
            var value = 110 - first * 2
            var position = 3 - second * 2
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (table == null) {
                // Without a table, the starting value is folded with the position instead.
                value = -value + position
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value = -table!![position] + value
            }
        }
    }
}
