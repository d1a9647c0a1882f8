/*
 * Implements a zero-argument bound function reference: invoking it casts the receiver to
 * CurrencyFragment and calls navigateBack on it. The reference's name and signature are passed to
 * AdaptedFunctionReference at construction. They are not literals but are rebuilt by decode from
 * tables and keys held in the companion object. decode gets its length, start index and first
 * character from methods fetched from MethodCache by numeric id, calling MethodCache.resolve when
 * lookup returns null. It then extends the string one character at a time by walking a table
 * backward. The companion's counters are static and shared by all instances, and each update keeps
 * them in 0..127.
 */
package app.com.brd.ui.payment.oftt.add.currency

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import guard.DecodeState
import guard.MethodCache
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/* synthetic */
internal class CurrencyFragmentOnViewCreated3Lambda(
    receiver: Any?
) : AdaptedFunctionReference(
    0, receiver, Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"), referenceName(),
    referenceSignature(), 9
), Function0<Any?> {
    /**
     * Advances the frame counters around goBack and returns Unit, which is the value this
     * Function0 reports to its caller.
     */
    override fun invoke(): Any? {
        // Each counter step adds a constant and reduces modulo 128, so frameA and frameB stay in
        // 0..127; for example, frameB 100 gives (100 + 51) % 128 = 23.
        val step = frameB + 51
        frameA = step % 128
        goBack()
        val next = frameA + 5
        frameB = next % 128
        return Unit
    }

    // Navigates back from the bound fragment.
    fun goBack() {
        val step = frameB + 99
        frameA = step % 128
        (receiver as CurrencyFragment).navigateBack()
        val next = frameA + 45
        frameB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Static state shared by every instance: the encoded tables, the keys that are unmasked with
     * KEY_MASK, and the step counters that decode rewrites as it runs.
     */
    companion object {
        /**
         * XORed with each stored key and table entry before use; after narrowing with toInt,
         * toByte or toShort, only its low 32, 8 or 16 bits matter.
         */
        private const val KEY_MASK = 0x2b0eaabdaf2d6d33L
        private const val SEED_BASE = 96

        /**
         * Read by decode only when byteTable is null; it is indexed at offset plus the unmasked
         * indexKey and then walked downward.
         */
        private var shortTable: ShortArray? = null
        /**
         * Supplies the difference bytes in decodeBytes and is read only when more than one byte is
         * requested.
         */
        private val seedBytes: ByteArray? = byteArrayOf()
        /**
         * counterA and counterB are rewritten by decode, and every update stores a value modulo
         * 128.
         */
        private var counterA = 0
        private var counterB = 1
        private var frameA = 0
        private var frameB = 1
        /**
         * indexKey and lengthKey are XORed with KEY_MASK where decode uses them as an offset or
         * addend; indexKey is also passed raw to the position lookup.
         */
        private var indexKey = -822610817
        private var lengthKey = -1355977376
        /**
         * Passed unmasked to the helper that produces the first character.
         */
        private var builderKey = 1079420359
        /**
         * Takes precedence over shortTable: when it is non-null, decode reads the length and
         * characters from it.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * Builds the five decode arguments from platform API results combined with constants,
         * decodes them, and interns the text so equal strings share one instance; it runs on every
         * construction, from the super-constructor argument list.
         */
        private fun referenceName(): String {
            val lengthId = Process.getGidForName("") - 70
            val offset = ((Process.getThreadPriority(0) + 20) shr 6) - 1641716044
            val addend = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 26).toShort()
            val xorKey = (-1 - ImageFormat.getBitsPerPixel(0)).toByte()
            val builderArg = 277100410 - KeyEvent.keyCodeFromString("")
            val out = arrayOfNulls<Any>(1)
            decode(lengthId, offset, addend, xorKey, builderArg, out)
            return (out[0] as String).intern()
        }

        /**
         * Uses the same scheme as referenceName with different inputs; the result serves as the
         * reference's signature.
         */
        private fun referenceSignature(): String {
            val lengthId = -13 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val offset = -1641716033 - TextUtils.indexOf("", "", 0, 0)
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            // The sign of packedPosition, as -1, 0 or 1, is subtracted from 65 and the result is
            // narrowed to Short.
            val addend = (65 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toShort()
            val xorKey = (ViewConfiguration.getTapTimeout() shr 16).toByte()
            val builderArg = 277100409 - TextUtils.indexOf("", '0', 0, 0)
            val out = arrayOfNulls<Any>(1)
            decode(lengthId, offset, addend, xorKey, builderArg, out)
            return (out[0] as String).intern()
        }

        // Rebuilds a string from the encoded tables and stores it in out[0].
        private fun decode(
            lengthId: Int,
            offset: Int,
            addend: Short,
            xorKey: Byte,
            builderArg: Int,
            out: Array<Any?>
        ) {
            // state carries index, current, previous and count between this method and the
            // reflectively invoked helper that emits the first character.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = lengthKey
            // The length comes from a method looked up by id and invoked statically with
            // (lengthId, lengthKey), which are placed in args slots 0 and 1.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = lengthId
                var method = MethodCache.lookup(-1536757839)
                // On a lookup miss, the method comes from MethodCache.resolve, given two ints, a
                // char, an id, a flag, a name built by decodeBytes and the parameter types.
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    // The sign of the scroll friction, as -1, 0 or 1, is subtracted from 185.
                    val first = 185 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    val second = 6 - Color.argb(0, 0, 0, 0)
                    val marker = View.MeasureSpec.getMode(0).toChar()
                    val high: Byte = 1
                    val low = (high - 1).toByte()
                    method = MethodCache.resolve(
                        first, second, marker, 436898351, false,
                        decodeBytes(high.toShort(), low.toShort(), low.toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a target's failure in InvocationTargetException; rethrowing
                // the cause surfaces the target's own exception, and any other throwable is
                // rethrown as is.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from a table; fromTable also moves
            // the start index up by one.
            val fromTable = length == -1
            if (fromTable) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    // Each entry is mapped through another resolved single-int method into a new
                    // array, and byteTable itself is left unchanged.
                    for (index in 0 until size) {
                        val item = table[index]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(item.toInt())
                            var method = MethodCache.lookup(1027704143)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val cpuTime = Process.getElapsedCpuTime()
                                method = MethodCache.resolve(
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 344,
                                    7 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(), -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable
                    // The read position comes from the same lookup as the length, this time given
                    // offset and indexKey.
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKey
                        args[0] = offset
                        var method = MethodCache.lookup(-1536757839)
                        if (method == null) {
                            val first = Color.blue(0) + 184
                            val second = View.MeasureSpec.getSize(0) + 6
                            val marker = Color.argb(0, 0, 0, 0).toChar()
                            val high: Byte = 1
                            val low = (high - 1).toByte()
                            method = MethodCache.resolve(
                                first, second, marker, 436898351, false,
                                decodeBytes(high.toShort(), low.toShort(), low.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte and the unmasked lengthKey are summed and narrowed to Byte,
                    // so the length lies in -128..127.
                    length = ((source!![position].toLong() xor KEY_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    // Without byteTable, the length comes from shortTable at offset plus the
                    // unmasked indexKey, summed with the unmasked lengthKey and narrowed to Short.
                    length = ((shortTable!![offset + (indexKey.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all building, so out[0] receives the builder's text
            // with nothing appended.
            if (length > 0) {
                val step = counterA + 45
                var next = step % 128
                counterB = next
                // Worked example: offset 10, length 5 and an unmasked indexKey of 0 give start 13,
                // or 14 when the length came from a table.
                val start = offset + length - 2 + (indexKey.toLong() xor KEY_MASK).toInt()
                val extra: Int
                if (fromTable) {
                    next += 41
                    counterA = next % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = start + extra
                val builderKeyValue = builderKey
                // The helper receives the state, builderArg, builderKey and builder; it must leave
                // state.current set and return a StringBuilder, to which that character is then
                // appended.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = builderKeyValue
                    args[1] = builderArg
                    args[0] = state
                    var method = MethodCache.lookup(1851659315)
                    if (method == null) {
                        val first = (ViewConfiguration.getTapTimeout() shr 16) + 142
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val marker = (TextUtils.indexOf("", "") + 28755).toChar()
                        val zero: Byte = 0
                        method = MethodCache.resolve(
                            first, second, marker, -802000467, false,
                            decodeBytes(zero.toShort(), zero.toShort(), zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                // A masked copy of byteTable is made, but below only its existence is used; the
                // loop reads byteTable directly and applies KEY_MASK to each entry itself.
                var table = byteTable
                if (table != null) {
                    val tableStep = counterB + 7
                    counterA = tableStep % 128
                    val size: Int
                    val decoded: ByteArray
                    if (tableStep % 2 != 0) {
                        size = table.size
                        decoded = ByteArray(size)
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                    }
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val useTable = table != null
                // count starts at 1 because the first character is already appended, so the loop
                // adds length - 1 more.
                state.count = 1
                val loopStep = counterB + 31
                counterA = loopStep % 128
                // Each pass reads the entry at state.index and then decrements it, so the table is
                // walked backward from start.
                while (state.count < length) {
                    var current = counterB
                    val probe = current + 63
                    counterA = probe % 128
                    if (probe % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (useTable) {
                        current += 85
                        counterA = current % 128
                        val value = (byteTable!![state.index--].toLong() xor KEY_MASK).toInt().toByte()
                        // Each character is the previous code plus ((entry + addend), narrowed,
                        // XOR xorKey); for example, previous 65, entry 3, addend 2 and xorKey 1
                        // give 65 + (5 xor 1) = 69.
                        state.current =
                            (state.previous.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // Applies the same rule with a Short-narrowed sum from shortTable when
                        // byteTable is null.
                        val value = (shortTable!![state.index--].toLong() xor KEY_MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    // Chaining previous to current makes each character depend on all earlier
                    // ones, so a wrong first character shifts every later one.
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Builds a string of 1 - second * 3 bytes; the first byte derives from first, and each
         * later byte is the previous value minus the next seedBytes entry, starting at 4 - third *
         * 4.
         */
        private fun decodeBytes(first: Short, second: Short, third: Short): String {
            var value = 110 - first * 2
            val seed = seedBytes
            // second must be 0 or less, because 1 makes the size negative and ByteArray throws;
            // with 0, the single byte is written and the loop returns before reading seedBytes.
            val size = 1 - second * 3
            var position = 4 - third * 4
            val bytes = ByteArray(size)
            var index: Int
            if (seed == null) {
                val previous = position
                position++
                value = -value + previous
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val nextIndex = index + 1
                bytes[index] = value.toByte()
                if (nextIndex == size) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string length
                    // equals size.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val item = seed!![position]
                position++
                value = -item + value
                index = nextIndex
            }
        }
    }
}
