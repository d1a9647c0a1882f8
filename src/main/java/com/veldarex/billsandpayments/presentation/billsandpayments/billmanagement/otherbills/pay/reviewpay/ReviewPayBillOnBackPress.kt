/*
 * Supplies a zero-argument function reference whose invoke calls navigateBack on the receiver,
 * cast to ReviewPayBillFragment. The reference's owner class is fixed by Class.forName. Its name
 * and signature come from referenceName and referenceSignature, which run during construction and
 * each feed five platform-derived values to decodeString. decodeString combines those values with
 * the companion's XOR key, byte and short tables and key fields, calls helper methods obtained
 * through MethodLookup, and returns its string through a one-element array. Counters in the
 * companion advance modulo 128 on each invoke and decode and pick branches by parity.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.reviewpay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.math.sign
import reflect.MethodLookup
import app.reflect.PositionHolder

// Reference name and signature are decoded at runtime.
internal class ReviewPayBillOnBackPress(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    referenceName(),
    referenceSignature(),
    9
), Function0<Any?> {

    /**
     * Advances the shared invoke counters around the navigation; both stay in 0..127 because each
     * update takes % 128.
     */
    override fun invoke() {
        val step = invokeCounterB + 43
        invokeCounterA = step % 128
        performNavigateBack()
        val next = invokeCounterA + 91
        invokeCounterB = next % 128
    }

    /**
     * The receiver is cast to ReviewPayBillFragment here, so a receiver of another type fails with
     * ClassCastException, but only at invoke time.
     */
    fun performNavigateBack() {
        val step = invokeCounterA + 53
        invokeCounterB = step % 128
        if (step % 2 == 0) {
            (receiver as ReviewPayBillFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as ReviewPayBillFragment).navigateBack()
        val next = invokeCounterA + 77
        invokeCounterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Holds the tables, keys and counters read by decodeString and nameOf; as companion state it
     * is shared by all instances and persists between calls.
     */
    companion object {
        /**
         * XORed into table entries and key fields before use. The results are narrowed to Int,
         * Short or Byte, so only the key's low bits affect them.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        private const val NAME_SEED = 12

        /**
         * Read only on paths where byteTable is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * Supplies the values that nameOf subtracts at each step.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * The four counters stay in 0..127 through their % 128 updates; decodeString and invoke
         * use their parity to pick branches.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var invokeCounterA = 0
        private var invokeCounterB = 1
        /**
         * The three keys go raw to the reflective helpers. offsetKey and lengthKey are also XORed
         * with XOR_KEY for index and length arithmetic.
         */
        private var offsetKey = -960932389
        private var lengthKey = -1355977432
        private var appendKey = -1773331963
        /**
         * Its nullness sets useBytes, and the per-character loop indexes it directly rather than
         * the XORed copy made from it.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * Folds platform values by sign, shift or comparison into offsets on fixed constants. For
         * instance, getPackedPositionType(0L) is PACKED_POSITION_TYPE_GROUP, 0, so seed is -28,
         * and a positive elapsedRealtime has sign 1, which makes mask 0.
         */
        private fun referenceName(): String {
            val seed = ExpandableListView.getPackedPositionType(0L) - 28
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val offset = -1771321575 - elapsedCpuTime.sign
            val addend = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) - 13).toShort()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val mask = (1 - elapsedRealtime.sign).toByte()
            // The comparison yields -1, 0 or 1, which is subtracted from the base salt.
            val maxVolume = AudioTrack.getMaxVolume()
            val salt = -962623175 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, offset, addend, mask, salt, out)
            return (out[0] as String).intern()
        }

        /**
         * Built the same way as referenceName. Drawable.resolveOpacity(0, 0) returns 0 because
         * equal opacities resolve to themselves, and View.combineMeasuredStates(0, 0) is 0, so
         * offset and salt are the bare constants.
         */
        private fun referenceSignature(): String {
            // The pressed-state duration is far below 65536 ms, so shr 16 yields 0 and seed
            // matches referenceName's -28.
            val seed = -28 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val offset = Drawable.resolveOpacity(0, 0) - 1771321564
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val addend = (elapsedRealtimeNanos.sign - 102).toShort()
            val mask = (ViewConfiguration.getWindowTouchSlop() shr 8).toByte()
            val salt = -962623176 - View.combineMeasuredStates(0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, offset, addend, mask, salt, out)
            return (out[0] as String).intern()
        }

        // Runs a reflective call and rethrows the cause of a failure where there is one.
        private inline fun <T> unwrapped(call: () -> T): T {
            // Method.invoke wraps a helper's exception in InvocationTargetException. Rethrowing
            // the cause surfaces the helper's own exception, and a throwable without a cause is
            // rethrown unchanged.
            try {
                return call()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Rebuilds an obfuscated string through reflectively resolved helpers.
        private fun decodeString(seed: Int, offset: Int, addend: Short, mask: Byte, salt: Int, out: Array<Any?>) {
            // holder carries the read index, the character count and the previous and current
            // characters across the append helper and the loop.
            val holder = PositionHolder()
            // builder is filled only when length is positive, so a non-positive length gives an
            // empty string in out[0].
            val builder = StringBuilder()
            val lengthArg = lengthKey
            // The first helper receives (seed, lengthKey) and returns the character count; a
            // return of -1 triggers the table-based recomputation below.
            var length = unwrapped {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthArg
                args[0] = seed
                // A cached Method for this id is used when present; otherwise lookup arguments are
                // built and a method with two int parameters is resolved. Here
                // getPackedPositionForChild(0, 0) has its top type bit set, so its sign is -1 and
                // first is 184. Color.rgb(0, 0, 0) is 0xFF000000, so second is 6.
                var method: Any? = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val first = packedPosition.sign + 185
                    val second = 16777222 + Color.rgb(0, 0, 0)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val key = (elapsedRealtimeNanos.sign - 1).toChar()
                    val low: Byte = 0
                    val high = low
                    method = MethodLookup.resolve(first, second, key, 436898351, false,
                            nameOf(low.toInt(), high.toInt(), high),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *args) as Int
            }
            // flag is 1 only for a -1 count. Besides selecting the recomputation, it moves
            // holder.index one place later.
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                val step = decodeCounterB + 67
                var mixed = step % 128
                decodeCounterA = mixed
                var table: ByteArray?
                if (step % 2 != 0) {
                    table = byteTable
                    val trap = 35 / 0
                } else {
                    table = byteTable
                }
                // Each byteTable entry goes through a one-int helper into an array of the same
                // size, and the parity of the advanced counter picks whether copying starts at
                // index 0 or 1. The copy only decides whether table is null afterwards.
                if (table != null) {
                    mixed += 93
                    decodeCounterB = mixed % 128
                    val size: Int
                    val decoded: ByteArray
                    var index: Int
                    if (mixed % 2 == 0) {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 1
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 0
                    }
                    while (index < size) {
                        val value = table[index]
                        val decodedByte = unwrapped {
                            val args = arrayOf<Any?>(value.toInt())
                            var method: Any? = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(344 - ExpandableListView.getPackedPositionType(0L),
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                        (MotionEvent.axisFromString("") + 1).toChar(), -2094145327, false, "",
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Byte
                        }
                        decoded[index] = decodedByte
                        index++
                    }
                    table = decoded
                }
                // With a byte table, the count comes from one byteTable entry at a helper-computed
                // position; otherwise it comes from the shortTable entry at offset plus the XORed
                // offsetKey.
                if (table != null) {
                    val source = byteTable
                    val offsetArg = offsetKey
                    // The same two-int helper id as the count call, now given (offset, offsetKey),
                    // returns the byteTable position. Its fallback lookup also yields first 184
                    // and second 6, since normalizeMetaState(0) and keyCodeFromString("") are both
                    // 0.
                    val position = unwrapped {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetArg
                        args[0] = offset
                        var method: Any? = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val first = KeyEvent.normalizeMetaState(0) + 184
                            val second = 6 - KeyEvent.keyCodeFromString("")
                            val key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                            val low: Byte = 0
                            val high = low
                            method = MethodLookup.resolve(first, second, key, 436898351, false,
                                    nameOf(low.toInt(), high.toInt(), high),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    }
                    // The entry is XORed and narrowed, the XORed lengthKey is added, and the sum
                    // is narrowed back to a byte. The count therefore lies in -128..127, and a sum
                    // that wraps to zero or below skips the build below.
                    length = ((source!![position].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // The short path does the same in short range, -32768..32767.
                    length = ((shortTable!![offset + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Characters after the first are read backward from here. Example: offset 10,
                // length 3, an XORed offsetKey of 5 and flag 0 give index 16, and the loop reads
                // entries 16 then 15.
                holder.index = offset + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() + flag
                val appendArg = appendKey
                // The four-argument helper gets (holder, salt, appendKey, builder). Its result is
                // cast to StringBuilder, and holder.current is appended to it as the first
                // character.
                val result = unwrapped {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = appendArg
                    args[1] = salt
                    args[0] = holder
                    var method: Any? = MethodLookup.cached(1851659315)
                    if (method == null) {
                        // In this fallback lookup, View.resolveSize(0, 0) is 0 and the negative
                        // packed position gives key 28755.
                        val first = 142 - View.resolveSize(0, 0)
                        val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val key = (28754 - packedPosition.sign).toChar()
                        val low: Byte = 1
                        val high = (low - 1).toByte()
                        method = MethodLookup.resolve(first, second, key, -802000467, false,
                                nameOf(low.toInt(), high.toInt(), high),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                }
                (result as StringBuilder).append(holder.current)
                // Each next character is built from previous, so previous must hold the first one
                // before the loop.
                holder.previous = holder.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    val step = decodeCounterA + 15
                    decodeCounterB = step % 128
                    table = decoded
                }
                // useBytes is 1 exactly when byteTable is non-null, since the copy is made only
                // then.
                val useBytes = if (table != null) 1 else 0
                // count starts at 1 because the first character is already appended; the loop adds
                // length - 1 more.
                holder.count = 1
                while (holder.count < length) {
                    val step = decodeCounterB + 107
                    decodeCounterA = step % 128
                    if (step % 2 != 0) {
                        val trap = 6 / 0
                        if (useBytes == 0) {
                            val value = (shortTable!![holder.index--].toLong() xor XOR_KEY).toInt().toShort()
                            holder.current = (holder.previous.code
                                    + ((value + addend).toShort().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (byteTable!![holder.index--].toLong() xor XOR_KEY).toInt().toByte()
                            holder.current = (holder.previous.code
                                    + ((value + addend).toByte().toInt() xor mask.toInt())).toChar()
                        }
                    } else if (useBytes == 0) {
                        // Reads the entry at holder.index and moves down one. The entry is XORed
                        // with XOR_KEY, narrowed, added to addend, narrowed again and XORed with
                        // mask, and the result is added to the previous char code.
                        val value = (shortTable!![holder.index--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.current = (holder.previous.code
                                + ((value + addend).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Example on the byte path: an entry that XORs to 5, with addend -13 and
                        // mask 3, gives 5 - 13 = -8 and -8 xor 3 = -5, so a previous code of 100
                        // becomes 95.
                        val value = (byteTable!![holder.index--].toLong() xor XOR_KEY).toInt().toByte()
                        holder.current = (holder.previous.code
                                + ((value + addend).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    // The new character becomes previous, so each step depends on the one before.
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            // Both reference helpers read out[0] as a String and intern it.
            out[0] = builder.toString()
        }

        /**
         * Produces count * 3 + 1 chars, one per byte. The first byte is first * 2 + 108, and each
         * later byte subtracts the next nameBytes entry, read from position 4 - second * 3 upward.
         * With count 0 the size is 1, so only that first byte is written and nameBytes is never
         * indexed.
         */
        private fun nameOf(first: Int, second: Int, count: Byte): String {
            var value = first * 2 + 108
            var position = 4 - second * 3
            val source = nameBytes
            val size = count * 3 + 1
            val result = ByteArray(size)
            run build@{
                var step: Int
                var written: Int
                // With nameBytes null, the loop subtracts size before writing, so the first byte
                // is first * 2 + 108 - size.
                if (source == null) {
                    step = size
                    written = 0
                } else {
                    written = 1
                    result[0] = value.toByte()
                    if (written == size) {
                        return@build
                    }
                    step = source[position].toInt()
                }
                while (true) {
                    position++
                    value += -step
                    result[written++] = value.toByte()
                    if (written == size) {
                        break
                    }
                    step = source!![position].toInt()
                }
            }
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
