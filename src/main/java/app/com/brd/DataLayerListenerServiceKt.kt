/*
 * Builds three interned string constants when the file's properties are initialized, each by
 * passing five integers to decode, which returns its result through a one-element array. The
 * integers are fixed constants combined with values from platform calls. decode gets a length and
 * a start index by invoking methods that MethodLookup either returns from its cache or loads, then
 * walks byteTable or shortTable backwards to turn each entry into a character relative to the
 * previous one. The key fields and tables are shared state that initKeys fills, so TAG's
 * initializer calls initKeys before the first decode. buildName builds the name arguments given to
 * MethodLookup.load.
 */
package app.com.brd

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

/**
 * Every stored key and table entry is XORed with this before use; the later toInt, toByte or
 * toShort keeps only its low 32, 8 or 16 bits.
 */
private const val MASK = 0x2b0eaabdaf2d6d33L

/**
 * These three keys are stored already XORed with MASK and are assigned by initKeys; decode reads
 * them on every call.
 */
private var lengthKey: Int = 0
private var baseKey: Int = 0
private var offsetKey: Int = 0
/**
 * Only one of the two tables is read per character: decode uses byteTable when it is non-null and
 * otherwise indexes shortTable.
 */
private var byteTable: ByteArray? = null
private var shortTable: ShortArray? = null
private val nameBytes: ByteArray = byteArrayOf()
private const val NAME_SEED = 175
/**
 * These four counters are advanced in steps modulo 128 as the decode steps run.
 */
private var flowState: Int = 0
private var flowSeed: Int = 1
private var initSeed: Int = 0
private var initState: Int = 1

/**
 * Top-level properties in a file initialize in textual order, so this call to initKeys runs before
 * START_ACTIVITY_PATH and DATA_ITEM_RECEIVED_PATH decode.
 */
private val TAG: String = run {
    initKeys()
    val lengthIndex = -2 - ExpandableListView.getPackedPositionType(0L)
    val offset = -658327385 + TextUtils.lastIndexOf("", '0', 0, 0)
    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
    // One minus the sign of the timeout: a positive timeout gives shift 0, zero gives 1 and a
    // negative value gives 2.
    val shift = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toShort()
    val mask = (ViewConfiguration.getTapTimeout() shr 16).toByte()
    val seed = -563980010 + (ViewConfiguration.getWindowTouchSlop() shr 8)
    // decode has no return value, so each initializer reads the string back from out[0].
    val out = arrayOfNulls<Any>(1)
    decode(lengthIndex, offset, shift, mask, seed, out)
    (out[0] as String).intern()
}

private val START_ACTIVITY_PATH: String = run {
    val lengthIndex = -2 - (KeyEvent.getMaxKeyCode() shr 16)
    val offset = Gravity.getAbsoluteGravity(0, 0) - 658327372
    val maxVolume = AudioTrack.getMaxVolume()
    // The sign of the maximum volume minus one, so a positive volume gives shift 0.
    val shift = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toShort()
    val mask = (KeyEvent.getMaxKeyCode() shr 16).toByte()
    val length = PointF.length(0.0f, 0.0f)
    // The length of the point (0, 0) is 0, so the sign term is 0 and seed equals the constant.
    val seed = -563980031 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
    val out = arrayOfNulls<Any>(1)
    decode(lengthIndex, offset, shift, mask, seed, out)
    (out[0] as String).intern()
}

private val DATA_ITEM_RECEIVED_PATH: String = run {
    // Thread priorities run from -20 to 19, so the sum is 0 to 39, shifting it right by 6 gives 0
    // and lengthIndex is 2.
    val lengthIndex = ((Process.getThreadPriority(0) + 20) shr 6) + 2
    val offset = -658327358 - TextUtils.getTrimmedLength("")
    val shift = (MotionEvent.axisFromString("") + 1).toShort()
    val uptimeMillis = SystemClock.uptimeMillis()
    // For a positive uptime the sign is 1, so mask is 0.
    val mask = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte()
    val seed = MotionEvent.axisFromString("") - 563980030
    val out = arrayOfNulls<Any>(1)
    decode(lengthIndex, offset, shift, mask, seed, out)
    val value = (out[0] as String).intern()
    // With initSeed at 0, next is 95, which is odd, so initState becomes 95 and no exception is
    // thrown.
    val next = initSeed + 95
    initState = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    value
}

/**
 * Decodes a string from the key tables and stores it in out[0].
 */
private fun decode(lengthIndex: Int, offset: Int, shift: Short, mask: Byte, seed: Int, out: Array<Any?>) {
    // The holder carries position, current, previous and count between this method and the
    // reflectively invoked character method.
    val holder = PositionHolder()
    val builder = StringBuilder()
    val base = baseKey
    // The first character count comes from invoking a two-int method with lengthIndex and baseKey;
    // a result of -1 sends control into the table lookup below.
    var length = try {
        val args = arrayOfNulls<Any>(2)
        args[1] = base
        args[0] = lengthIndex
        var method = MethodLookup.getCached(-1536757839)
        if (method == null) {
            val nameLength = 183 - KeyEvent.getModifierMetaStateMask().toByte()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val nameOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5
            val nameChar = (Process.myPid() shr 22).toChar()
            val first: Byte = 0
            val second = (first + 1).toByte()
            method = MethodLookup.load(nameLength, nameOffset, nameChar, 436898351, false,
                buildName(first.toShort(), second, (second - 1).toByte().toInt()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java))
        }
        (method as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
        // the cause is rethrown to surface the original error.
        throw e.cause ?: e
    }
    // useTable is 1 on the -1 path and is later added to the start position, which shifts the walk
    // by one entry.
    val useTable = if (length == -1) 1 else 0
    if (useTable != 0) {
        // On a first call flowSeed is 1, so next is 38: it is even, so nothing is thrown and
        // flowState becomes 38.
        val next = flowSeed + 37
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // Each byte goes through a one-argument reflective method into a fresh array; only the
        // local reference changes, and byteTable keeps its stored bytes.
        var table = byteTable
        if (table != null) {
            val size = table.size
            val decoded = ByteArray(size)
            for (index in 0 until size) {
                val value = table[index]
                val decodedByte = try {
                    val args = arrayOf<Any?>(value.toInt())
                    var method = MethodLookup.getCached(1027704143)
                    if (method == null) {
                        method = MethodLookup.load(344 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), -2094145327, false,
                            "", arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = decodedByte
            }
            table = decoded
        }
        if (table != null) {
            // The index is computed from the original stored table, not from the mapped copy.
            val stored = byteTable
            val offsetValue = offsetKey
            val index = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = offsetValue
                args[0] = offset
                var method = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val nameLength = 185 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    val nameOffset = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val nameChar = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    method = MethodLookup.load(nameLength, nameOffset, nameChar, 436898351, false,
                        buildName(first.toShort(), second, (second - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Low byte of the masked entry plus the unmasked baseKey, truncated to a byte, so the
            // length falls in -128 to 127.
            length = ((stored!![index].toLong() xor MASK).toInt().toByte()
                    + (baseKey.toLong() xor MASK).toInt()).toByte().toInt()
        } else {
            // With no byte table, the short table is indexed at offset plus the unmasked offsetKey
            // and the sum is truncated to 16 bits.
            length = ((shortTable!![offset + (offsetKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                    + (baseKey.toLong() xor MASK).toInt()).toShort().toInt()
        }
    }
    // A length of zero or less skips the whole walk, so out[0] gets an empty string.
    if (length > 0) {
        val next = flowSeed + 63
        flowState = next % 128
        // Start index of the backward walk, one entry further when useTable is 1.
        holder.position = offset + length - 2 + (offsetKey.toLong() xor MASK).toInt() + useTable
        val lengthValue = lengthKey
        // The code casts the result to a StringBuilder and appends holder.current, so the invoked
        // method must return one and set the first character.
        val result = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = builder
            args[2] = lengthValue
            args[1] = seed
            args[0] = holder
            var method = MethodLookup.getCached(1851659315)
            if (method == null) {
                val nameLength = 141 - ExpandableListView.getPackedPositionChild(0L)
                val nameOffset = 6 - Color.blue(0)
                val nameChar = ((Process.myTid() shr 22) + 28755).toChar()
                val first: Byte = 0
                val second: Byte = first
                method = MethodLookup.load(nameLength, nameOffset, nameChar, -802000467, false,
                    buildName(first.toShort(), second, second.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (result as StringBuilder).append(holder.current)
        holder.previous = holder.current
        var table = byteTable
        if (table != null) {
            val nextTable = flowSeed + 119
            flowState = nextTable % 128
            val size: Int
            val decoded: ByteArray
            var index: Int
            // An odd step starts the copy at index 1, which leaves decoded[0] at zero.
            if (nextTable % 2 != 0) {
                size = table.size
                decoded = ByteArray(size)
                index = 1
            } else {
                size = table.size
                decoded = ByteArray(size)
                index = 0
            }
            while (index < size) {
                decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                index++
            }
            table = decoded
        }
        // fromBytes only records whether a byte table exists; the loop reads byteTable itself and
        // not the copy.
        val fromBytes: Int
        if (table != null) {
            val nextFlag = flowState + 19
            flowSeed = nextFlag % 128
            fromBytes = 1
        } else {
            fromBytes = 0
        }
        // count starts at 1 because the first character is already appended; for a length of 3 the
        // loop runs with counts 1 and 2 and adds two more.
        holder.count = 1
        while (holder.count < length) {
            if (fromBytes != 0) {
                // Reads then moves position down one. For example, previous code 100, entry 5,
                // shift 0 and mask 0 give character code 105.
                val value = (byteTable!![holder.position--].toLong() xor MASK).toInt().toByte()
                holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
            } else {
                val value = (shortTable!![holder.position--].toLong() xor MASK).toInt().toShort()
                holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(holder.current)
            holder.previous = holder.current
            holder.count++
        }
    }
    // Set on every path, so callers can cast out[0] to String.
    out[0] = builder.toString()
}

/**
 * Sets the masked keys and an empty, non-null byteTable, so decode takes its byte-table paths;
 * shortTable is left unchanged.
 */
internal fun initKeys() {
    offsetKey = -2012206487
    baseKey = -1355977438
    lengthKey = -1901016547
    byteTable = byteArrayOf()
}

/**
 * Builds a reflective member name from the name table.
 */
private fun buildName(first: Short, second: Byte, third: Int): String {
    val source = nameBytes
    // Each call shown passes a third argument of 0, so last and end are 0 and the result array has
    // one slot. The loop returns on its first pass with a single byte of 110 minus twice the
    // second argument, and source is never indexed.
    var index = first * 4 + 4
    val last = third * 2
    var value = 110 - second * 2
    val result = ByteArray(1 - last)
    val end = 0 - last
    var position: Int
    if (source == null) {
        var next = index
        next++
        position = 0
        value = -index + value
        index = next
    } else {
        position = 0
    }
    while (true) {
        result[position] = value.toByte()
        if (position == end) {
            return String(result, Charsets.ISO_8859_1)
        }
        position++
        val current = source[index]
        index++
        value = -current + value
    }
}
