/*
 * Supplies a zero-argument Kotlin function reference that casts its bound receiver to
 * AddGenderFragment and calls the shared navigateBack extension on it. The reference's name and
 * signature strings are built at construction by two companion helpers. Each helper derives five
 * numbers from framework queries and passes them to decodeString. decodeString looks up helper
 * methods through MethodLookup, calls them by reflection, and assembles characters from companion
 * tables into a StringBuilder with a PositionHolder. The companion counters tempState,
 * flowBoundary, cursorA and cursorB are shared mutable state that every call reads and writes
 * without synchronisation.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addgender

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Function reference that navigates back from [AddGenderFragment].
 * Its name and signature are decoded at construction time.
 */
internal class AddGenderNavigateBack(receiver: Any?) :
    AdaptedFunctionReference(
        0,
        receiver,
        // File facade classes cannot be referenced from Kotlin source, so the owner is loaded without initialising it
        Class.forName(
            "com.veldarex.shared.extensions.ExtFragmentKt",
            false,
            AddGenderNavigateBack::class.java.classLoader
        ),
        nameFirst().intern(),
        nameSecond().intern(),
        9
    ),
    Function0<Any?> {
    /**
     * Advances tempState and flowBoundary around the navigation call and throws only when the
     * final sum is even. Traced from the initial tempState of 1: before is 46, navigate sets
     * flowBoundary to 98, and after is 109. That is odd, so nothing is thrown. An odd tempState
     * plus 97 is even, even plus 11 is odd, and mod 128 keeps parity for these non-negative sums,
     * so tempState stays odd over repeated calls.
     */
    override fun invoke() {
        val before = tempState + 45
        flowBoundary = before % 128
        navigate()
        val after = flowBoundary + 11
        tempState = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * A null receiver, or one that is not an AddGenderFragment, makes the cast throw before any
     * navigation. tempState is read here but not changed, so when it is odd the step is even and
     * the parity check passes.
     */
    fun navigate() {
        val step = tempState + 97
        flowBoundary = step % 128
        val stepParity = step % 2
        (receiver as AddGenderFragment).navigateBack()
        // The check runs after navigateBack has already executed, so a caller that catches this
        // exception cannot assume navigation was skipped.
        if (stepParity != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Companion state is shared by every instance, so decodes and invocations on different
     * instances affect the same counters.
     */
    companion object {
        /**
         * Source of 16-bit entries that decodeString reads with !! whenever it is not reading
         * byteTable.
         */
        private var shortTable: ShortArray? = null
        /**
         * Byte source that extractString adds into its running value. With the count of zero
         * passed by every caller here, it is never indexed.
         */
        private val encodedData = byteArrayOf()
        private val keyBase = 148
        private var cursorA = 0
        private var cursorB = 1
        /**
         * flowBoundary and tempState feed each other's parity in invoke and navigate, while
         * cursorA and cursorB do the same inside decodeString.
         */
        private var flowBoundary = 0
        private var tempState = 1
        /**
         * These keys are either passed to reflective helpers or XORed with the long constant in
         * decodeString. Narrowing to Int keeps only the low 32 bits of that XOR.
         */
        private var offsetKey = 1360841593
        private var mainKey = -1355977446
        private var baseOffset = -1797380596
        /**
         * When non-null, byteTable can be chosen over shortTable as the source of 8-bit entries in
         * decodeString.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * Builds the five decodeString arguments from framework queries with zero or empty inputs,
         * plus fixed offsets. The result is used once as the reference's name.
         */
        private fun nameFirst(): String {
            val lengthSeed = TextUtils.indexOf("", '0', 0, 0) - 28
            val offset = View.resolveSize(0, 0) + 30300598
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The zoom timeout only contributes its sign, collapsed to -1, 0 or 1, so addKey
            // differs from the base by at most one.
            val addKey = (117 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toShort()
            val xorKey = (KeyEvent.getDeadChar(0, 0) + 4).toByte()
            val seed = TextUtils.lastIndexOf("", '0', 0, 0) - 1005800144
            return decodeString(
                lengthSeed,
                offset,
                addKey,
                xorKey,
                seed
            )
        }

        /**
         * Follows the same pattern to produce the reference's signature string. Here xorKey and
         * seed depend on clock readings only through their sign.
         */
        private fun nameSecond(): String {
            val lengthSeed = (ViewConfiguration.getFadingEdgeLength() shr 16) + 29
            val offset = 30300609 - View.getDefaultSize(0, 0)
            val friction = ViewConfiguration.getScrollFriction()
            val addKey = (92 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toShort()
            val uptime = SystemClock.elapsedRealtime()
            val xorKey = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 103).toByte()
            val threadTime = SystemClock.currentThreadTimeMillis()
            // The thread time is compared with -1 rather than 0, so any reading above -1 subtracts
            // exactly 1 from the base.
            val seed = -1005800144 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            return decodeString(
                lengthSeed,
                offset,
                addKey,
                xorKey,
                seed
            )
        }

        /**
         * Decodes a string from the lookup tables, resolving its helper methods through [MethodLookup].
         */
        @JvmStatic
        private fun decodeString(
            lengthSeed: Int,
            offset: Int,
            addKey: Short,
            xorKey: Byte,
            seed: Int
        ): String {
            // The holder carries index, count, current and previous character between this method
            // and the reflective character helper.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val key = mainKey
            // length comes from a reflective helper applied to lengthSeed and mainKey. The cache
            // is consulted first, and the search arguments are only computed on a miss.
            var length = try {
                var method = MethodLookup.findCached(-1536757839)
                if (method == null) {
                    val first = (KeyEvent.getMaxKeyCode() shr 16) + 184
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val second = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6
                    val third = ExpandableListView.getPackedPositionType(0L).toChar()
                    val zero: Byte = 0
                    method = MethodLookup.findMethod(
                        first,
                        second,
                        third,
                        436898351,
                        false,
                        extractString(zero.toShort(), zero, zero),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, lengthSeed, key) as Int
            } catch (e: Throwable) {
                // Rethrows the cause, which unwraps the reflection wrapper so the helper's own
                // exception reaches the caller.
                throw e.cause ?: e
            }
            // A length of -1 selects the branch that recomputes length from byteTable or
            // shortTable.
            val inverted = if (length == -1) 1 else 0
            if (inverted != 0) {
                // With cursorA still 0, step is 19, which is odd, so this check passes.
                val step = cursorA + 19
                cursorB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                // Maps every byteTable entry through a single-int reflective helper into a new
                // array. Only the local table is replaced, so byteTable itself keeps its original
                // bytes for later reads.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        // loopStep depends only on cursorA, which this loop never changes, so
                        // every iteration takes the same branch. With cursorA at 0 it is 53, so
                        // the lower branch runs and advances index.
                        val loopStep = cursorA + 53
                        cursorB = loopStep % 128
                        if (loopStep % 2 == 0) {
                            val value = table[index]
                            decoded[index] = try {
                                var method = MethodLookup.findCached(1027704143)
                                if (method == null) {
                                    val first = (KeyEvent.getMaxKeyCode() shr 16) + 344
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    method = MethodLookup.findMethod(
                                        first,
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                        -2094145327,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            continue
                        }
                        val value = table[index]
                        decoded[index] = try {
                            var method = MethodLookup.findCached(1027704143)
                            if (method == null) {
                                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = MethodLookup.findMethod(
                                    (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 343,
                                    6 - TextUtils.getOffsetAfter("", 0),
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index++
                    }
                    table = decoded
                }
                // Here the position comes from a helper applied to offset and offsetKey. Narrowing
                // to Byte limits the recomputed length to -128 through 127.
                if (table != null) {
                    val source = byteTable
                    val tableOffset = offsetKey
                    val position = try {
                        var method = MethodLookup.findCached(-1536757839)
                        if (method == null) {
                            val first = 184 - TextUtils.getOffsetBefore("", 0)
                            val second = 6 - Color.red(0)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val third =
                                (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.findMethod(
                                first,
                                second,
                                third,
                                436898351,
                                false,
                                extractString(zero.toShort(), zero, zero),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, offset, tableOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (mainKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // Without a table, length comes from a shortTable entry at offset plus the
                    // XORed offsetKey. Narrowing to Short limits it to -32768 through 32767.
                    length = ((shortTable!![offset + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (mainKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all decoding and returns an empty string.
            if (length > 0) {
                val step = cursorB + 33
                var counter = step % 128
                cursorA = counter
                // The first entry read is near the end of the run, because the loop below walks
                // the index downward. The table branch starts one position later.
                val start = offset + length - 2 + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                val extra: Int
                if (inverted != 0) {
                    counter += 45
                    cursorB = counter % 128
                    extra = 1
                } else {
                    extra = 0
                }
                holder.index = start + extra
                val boundary = baseOffset
                // The helper receives the holder, seed, baseOffset and builder, and returns the
                // builder. holder.current is then appended to it as the first character.
                val result = try {
                    var method = MethodLookup.findCached(1851659315)
                    if (method == null) {
                        val first = 142 - KeyEvent.keyCodeFromString("")
                        val second = 6 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val third = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 28755).toChar()
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = MethodLookup.findMethod(
                            first,
                            second,
                            third,
                            -802000467,
                            false,
                            extractString(zero.toShort(), one, (one - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, seed, boundary, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(holder.current)
                holder.previous = holder.current
                // This XOR copy only decides useBytes. The loop still reads byteTable directly and
                // applies the XOR itself, and narrowing to Byte keeps only the constant's low 8
                // bits.
                var decodedTable = byteTable
                if (decodedTable != null) {
                    val size = decodedTable.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (decodedTable[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    decodedTable = decoded
                }
                val useBytes: Int
                if (decodedTable != null) {
                    // If cursorB was 1 on entry, cursorA becomes 34 at the earlier assignment, so
                    // check is 81. That is odd, which selects the byte source.
                    val check = cursorA + 47
                    cursorB = check % 128
                    if (check % 2 != 0) {
                        useBytes = 1
                    } else {
                        useBytes = 0
                    }
                } else {
                    useBytes = 0
                }
                // Produces the remaining length minus one characters. Each one is the previous
                // character's code plus the narrowed sum of entry and addKey, XORed with xorKey.
                // For example, previous 100, entry 5, addKey 117 and xorKey 4 give 122 xor 4 =
                // 126, so the new code is 226.
                holder.count = 1
                while (holder.count < length) {
                    val loopStep = cursorB + 7
                    cursorA = loopStep % 128
                    if (loopStep % 2 != 0) {
                        val trap = 90 / 0
                    }
                    if (useBytes == 0) {
                        // The short path narrows to Short rather than Byte, so sums above 127 are
                        // kept instead of wrapping.
                        val value = (shortTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        holder.current =
                            (holder.previous.code + ((value + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (byteTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        holder.current =
                            (holder.previous.code + ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    }
                    // Both the builder and previous are updated on every iteration, so a wrong
                    // entry also changes every character after it.
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            // The builder returned by the reflective helper at the first append is the same object
            // passed in, so its first character is included here.
            return builder.toString()
        }

        /**
         * Writes a running sum into output, starting from base*2 plus a constant and adding
         * successive encodedData bytes from index 4 minus 2*start. It returns after count*3+1
         * bytes, so a count of zero returns at once with one character that depends only on base.
         */
        private fun extractString(count: Short, base: Byte, start: Byte): String {
            var index = 4 - start * 2
            var value = base * 2 + 108
            val last = count * 3
            val source: ByteArray? = encodedData
            val output = ByteArray(last + 1)
            var position: Int
            // This branch is only taken for a null source. It shifts the read index by one and
            // adds the old index to the starting value.
            if (source == null) {
                val previous = index
                index++
                value += previous
                position = 0
            } else {
                position = 0
            }
            while (true) {
                output[position] = value.toByte()
                // Reaching last is the only exit, and it happens right after the final byte is
                // written, so output never contains unwritten bytes.
                if (position == last) {
                    // Each byte becomes one character with a zero high byte
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                val next = source!![index]
                position++
                index++
                value = next + value
            }
        }
    }
}
