/*
 * Holds the two text fields of a QR account reply, which Gson fills from the JSON keys in the
 * annotations, and gives a toString that joins them with three label fragments built at call time
 * rather than stored as literals. Each fragment comes from decode. decode takes five numbers made
 * from constants and platform calls, gets the fragment length from a reflectively resolved helper,
 * then builds the characters one at a time from the companion's key fields and tables. The
 * companion object holds that shared state. Its init block runs initKeys before any key is read,
 * and decode and toString change several counters on every call.
 */
package app.com.brd.data.models.qrmodels

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Either field may be null; StringBuilder.append then writes the text "null" in its place.
 */
data class SetQrAccount(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("OutstrReturnMessage")
    val outstrReturnMessage: String?
) {
    /**
     * The result is fragment one, response, fragment two, outstrReturnMessage, fragment three.
     * Each fragment is written by decode into a one-slot array and interned. The casts to String
     * work because decode stores builder.toString() in out[0] on every normal return.
     */
    override fun toString(): String {
        val response = this.response
        val outstrReturnMessage = this.outstrReturnMessage
        val first = arrayOfNulls<Any>(1)
        // Each argument is a constant offset by a platform call result and is recomputed on every
        // call. They go to decode in its order: length seed, table offset, addend, xor key, extra
        // value.
        val firstSeed = (ViewConfiguration.getLongPressTimeout() shr 16) - 36
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val firstOffset = -682037086 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        val firstAddend = (22 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort()
        val firstXor = (-37 - (Process.myPid() shr 22)).toByte()
        val firstExtra = -1947432819 - (Process.getThreadPriority(0) + 20 shr 6)
        decode(firstSeed, firstOffset, firstAddend, firstXor, firstExtra, first)
        val builder = StringBuilder((first[0] as String).intern()).append(response)

        val second = arrayOfNulls<Any>(1)
        val secondSeed = -36 - KeyEvent.keyCodeFromString("")
        val secondOffset = Color.argb(0, 0, 0, 0) - 682037065
        val secondAddend = (-104 - TextUtils.getCapsMode("", 0, 0)).toShort()
        val secondXor = ((ViewConfiguration.getLongPressTimeout() shr 16) + 122).toByte()
        val secondExtra = -1947432858 - Color.red(0)
        decode(secondSeed, secondOffset, secondAddend, secondXor, secondExtra, second)
        builder.append((second[0] as String).intern()).append(outstrReturnMessage)

        val third = arrayOfNulls<Any>(1)
        val thirdSeed = -57 - ExpandableListView.getPackedPositionType(0L)
        val thirdOffset = View.resolveSizeAndState(0, 0, 0) - 682037044
        val threadTime = SystemClock.currentThreadTimeMillis()
        val thirdAddend = (-86 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toShort()
        val uptime = SystemClock.uptimeMillis()
        val thirdXor = (112 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toByte()
        val thirdExtra = -1947432862 - ExpandableListView.getPackedPositionChild(0L)
        decode(thirdSeed, thirdOffset, thirdAddend, thirdXor, thirdExtra, third)
        val text = builder.append((third[0] as String).intern()).toString()

        // Advances a shared counter without affecting the returned text. With flowState at its
        // initial 1, stateCreation becomes 24 % 128 = 24.
        val next = flowState + 23
        stateCreation = next % 128
        return text
    }

    companion object {
        /**
         * Table entries and keys are xored with MASK. Converting the Long back with toInt keeps
         * only the low 32 bits, and toByte or toShort then keeps only the low 8 or 16.
         */
        private const val MASK: Long = 0x2B0EAABDAF2D6D33
        /**
         * methodName reads this table. Because it is empty, methodName can only return without
         * indexing it when its length argument is zero.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private var encodedBytes: ByteArray? = null
        private var shortTable: ShortArray? = null
        private var keyA: Int = 0
        private var keyB: Int = 0
        private var position: Int = 0
        private val keyLength: Int = 74
        /**
         * stateA and stateB are rolling counters kept modulo 128 by decode. The parity of stateA +
         * 83 chooses between the two byte formulas in decode's loop, so these values can change
         * the characters produced.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var stateCreation: Int = 0
        private var flowState: Int = 1
        private var combinedSeed: Int = 0
        private var staticValue: Int = 1

        /**
         * With combinedSeed at 0, j is 23, so staticValue becomes 23. Because 23 is odd, the throw
         * is not taken.
         */
        init {
            initKeys()
            val j = combinedSeed + 23
            staticValue = j % 128
            if (j % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initKeys() {
            keyA = -2020973971
            keyB = -1355977463
            position = -616686859
            encodedBytes = byteArrayOf()
        }

        // Rebuilds a string from the key tables; the reflective helpers are resolved lazily by id.
        private fun decode(lengthSeed: Int, offset: Int, addend: Short, xorKey: Byte, extra: Int, out: Array<Any?>) {
            // holder carries the running position, loop counter and previous and current
            // characters, which this method and the reflective character helper both use.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val seedKey = keyB
            // The length helper takes (lengthSeed, keyB). It is found by id in the MethodLookup
            // cache and resolved by name only on a miss. Method.invoke wraps the helper's
            // exceptions in InvocationTargetException, so the catch rethrows the cause to surface
            // the original error.
            var length: Int = try {
                var method: Any? = MethodLookup.getCachedMethod(-1536757839)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val nameIndex = 184 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    val realtime = SystemClock.elapsedRealtimeNanos()
                    val nameLength = 7 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
                    val keyChar = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    val first: Byte = 0
                    val second = first
                    method = MethodLookup.resolveMethod(
                        nameIndex, nameLength, keyChar, 436898351, false,
                        methodName(first, second.toInt(), second),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, lengthSeed, seedKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from a table. stepFlag records
            // that and also shifts the start position by one further down.
            val stepFlag = if (length == -1) 1 else 0
            if (stepFlag != 0) {
                var table = encodedBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    // Each byte is passed through a one-argument reflective helper. When
                    // encodedBytes is empty, this loop runs zero times.
                    for (index in 0 until size) {
                        val source = table[index]
                        decoded[index] = try {
                            var method: Any? = MethodLookup.getCachedMethod(1027704143)
                            if (method == null) {
                                val nameIndex = TextUtils.getCapsMode("", 0, 0) + 344
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = MethodLookup.resolveMethod(
                                    nameIndex,
                                    5 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                    View.getDefaultSize(0, 0).toChar(), -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, source.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    val counter = stateA + 81
                    stateB = counter % 128
                    val source = encodedBytes!!
                    val indexKey = keyA
                    val index = try {
                        var method: Any? = MethodLookup.getCachedMethod(-1536757839)
                        if (method == null) {
                            val nameIndex = (ViewConfiguration.getFadingEdgeLength() shr 16) + 184
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val nameLength = 6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            val keyChar = (Process.getGidForName("") + 1).toChar()
                            val first: Byte = 0
                            val second = first
                            method = MethodLookup.resolveMethod(
                                nameIndex, nameLength, keyChar, 436898351, false,
                                methodName(first, second.toInt(), second),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, offset, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the byte at the helper-computed index, unmasked, plus the
                    // unmasked keyB, truncated to a byte. It therefore lies in -128..127, and a
                    // result of zero or less leaves the fragment empty.
                    length = ((source[index].toLong() xor MASK).toInt().toByte() +
                            (keyB.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // Without the byte table, the length comes from shortTable at offset plus the
                    // unmasked keyA, truncated to a short.
                    length = ((shortTable!![offset + (keyA.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                            (keyB.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips generation, and out[0] then receives an empty string.
            if (length > 0) {
                // The read position starts at offset + length - 2, plus the unmasked keyA, plus
                // one more when the length came from a table.
                holder.position = offset + length - 2 + (keyA.toLong() xor MASK).toInt() + stepFlag
                val positionKey = position
                // The first character comes from a four-argument helper given holder, extra, the
                // position key and builder. It sets holder.currentChar and returns the
                // StringBuilder that the character is appended to.
                val target = try {
                    var method: Any? = MethodLookup.getCachedMethod(1851659315)
                    if (method == null) {
                        val nameIndex = 142 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val nameLength = TextUtils.getCapsMode("", 0, 0) + 6
                        val keyChar = (28755 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        method = MethodLookup.resolveMethod(
                            nameIndex, nameLength, keyChar, -802000467, false,
                            methodName(first, second.toInt(), second),
                            arrayOf<Class<*>>(
                                Any::class.java, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, holder, extra, positionKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(holder.currentChar)
                // Each later character is derived from the one before it, so previousChar must be
                // set before the loop starts.
                holder.previousChar = holder.currentChar
                var table = encodedBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes: Int
                // useBytes chooses the source: 1 reads encodedBytes as bytes and 0 reads
                // shortTable as shorts.
                if (table != null) {
                    val counter = stateB + 73
                    stateA = counter % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // The counter starts at 1 because the helper already produced the first character,
                // so the fragment ends with exactly length characters. For a length of 3 the loop
                // runs for counters 1 and 2.
                holder.counter = 1
                while (holder.counter < length) {
                    if ((useBytes xor 1) != 1) {
                        val counter = stateA + 83
                        stateB = counter % 128
                        val next: Char
                        // The parity of stateA + 83 picks one of two formulas. The odd branch
                        // unmasks the entry, adds addend, xors the result with xorKey, adds it to
                        // the previous character code, and moves the position down by one.
                        if (counter % 2 == 0) {
                            val bytes = encodedBytes!!
                            val at = holder.position
                            holder.position = at % 1
                            val value = (bytes[at].toLong() or MASK).toInt().toByte()
                            next = (holder.previousChar.code ushr ((value - addend).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            val value = (encodedBytes!![holder.position--].toLong() xor MASK).toInt().toByte()
                            next = (holder.previousChar.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                        }
                        holder.currentChar = next
                    } else {
                        // The short path follows the odd byte branch on 16-bit entries: unmask,
                        // add addend, xor with xorKey, add to the previous character code, and
                        // read positions downward.
                        val value = (shortTable!![holder.position--].toLong() xor MASK).toInt().toShort()
                        holder.currentChar = (holder.previousChar.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(holder.currentChar)
                    holder.previousChar = holder.currentChar
                    holder.counter++
                    val counter = stateA + 47
                    stateB = counter % 128
                }
            }
            // This line runs on every normal return, so callers can cast out[0] to String even
            // when no characters were produced.
            out[0] = builder.toString()
        }

        /**
         * Builds a string of length * 2 + 1 characters. The first character is start * 2 + 108,
         * changed when nameTable is null. Each later character is the previous value minus the
         * next nameTable byte, read from index offset * 2 + 4 onward. Each byte is masked with
         * 0xff, so every character lies in 0..255. When length is 0, end is 0, so the loop writes
         * one character and returns without touching nameTable.
         */
        private fun methodName(start: Byte, offset: Int, length: Byte): String {
            var index = offset * 2 + 4
            var value = start * 2 + 108
            val end = length * 2
            val source = nameTable
            val bytes = ByteArray(end + 1)
            var position: Int
            if (source == null) {
                index++
                value = -value + end
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == end) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = source!![index]
                index++
                value = -step + value
                position = next
            }
        }
    }
}
