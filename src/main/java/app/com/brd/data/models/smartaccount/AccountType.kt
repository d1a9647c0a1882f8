/*
 * Defines two fixed account kinds whose string values are rebuilt at run time from stored encoded
 * data instead of being written as literals. The conventional path maps each table character
 * through reflectively resolved static methods, folding in its position, a long key and a char
 * key, then truncates each result to a char. The Islamic path first maps the whole table, derives
 * a shift from an int key, and then walks an input array backwards, using each element to index
 * the table. Each method handle is fetched from MethodLookup's cache by an integer id and resolved
 * on a miss, using a name text built by a small delta-summing helper. Loop counters live in
 * IntHolder or IntPair objects that are handed to the reflective step calls, because most loop
 * bodies never change the counter themselves.
 */
package app.com.brd.data.models.smartaccount

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Each kind's value is fixed when its object is initialised, and displayValue returns that same
 * string unchanged.
 */
sealed class AccountType(val value: String) {
    val displayValue: String
        get() = value

    /**
     * The value comes from conventionalName, but toString decodes again with its own
     * platform-derived start, key and length, so the two strings need not match.
     */
    object Conventional : AccountType(conventionalName()) {
        override fun toString(): String {
            val start = ViewConfiguration.getKeyRepeatDelay() shr 16
            val key = (22719 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
            val length = 11 - TextUtils.lastIndexOf("", '0')
            // intern returns the pooled instance, so every call yields a reference-equal string
            // for equal text.
            return conventionalDecode(start, key, length).intern()
        }

        /**
         * The constant hash stays consistent with equals, which accepts only Conventional, and a
         * Kotlin object has a single instance.
         */
        override fun hashCode(): Int = -1004238535

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Conventional) {
                return false
            }
            return true
        }
    }

    /**
     * The value is computed by islamicName, which passes an empty byte array and null int and char
     * arrays to islamicDecode.
     */
    object Islamic : AccountType(islamicName()) {
        override fun toString(): String {
            val offset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127
            // Because islamicUsesBytes is true, this call takes the byte branch, and the output
            // length equals the byte array's length.
            return islamicDecode(byteArrayOf(), null, offset, null).intern()
        }

        override fun hashCode(): Int = -526412341

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Islamic) {
                return false
            }
            return true
        }
    }
}

/**
 * conventionalDecode reads this table from index start through start + length - 1, so that range
 * must fit inside the array.
 */
private val conventionalTable: CharArray = charArrayOf()
/**
 * This key is passed unchanged as the third argument of the per-character mixing method.
 */
private val conventionalKey: Long = -1596176476906930042L
/**
 * This array is the delta source summed by conventionalDecryptText.
 */
private val conventionalEncoded: ByteArray = byteArrayOf()

/**
 * When this table is null, islamicDecode skips the mapping pass, and the later table!! reads throw
 * NullPointerException.
 */
private val islamicTable: CharArray? = charArrayOf()
private val islamicKey: Int = 2083946307
/**
 * islamicDecode tests islamicUsesBytes first, so the byte branch wins whenever both flags are
 * true.
 */
private val islamicUsesChars: Boolean = true
private val islamicUsesBytes: Boolean = true
private val islamicEncoded: ByteArray = byteArrayOf()

// Rethrows the underlying cause of a failed reflective call when there is one.
private inline fun <T> unwrapping(block: () -> T): T {
    try {
        return block()
    } catch (e: Throwable) {
        // Method.invoke wraps a thrown exception in InvocationTargetException, so its cause is
        // what surfaces; a throwable with no cause is rethrown unchanged.
        throw e.cause ?: e
    }
}

private fun conventionalName(): String {
    val defaultSize = View.getDefaultSize(0, 0)
    val key = (22718 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
    val length = 12 - View.combineMeasuredStates(0, 0)
    return conventionalDecode(defaultSize, key, length).intern()
}

// Decodes the obfuscated text through reflectively resolved helper methods.
private fun conventionalDecode(start: Int, key: Char, length: Int): String {
    // The counter lives in an object so the reflective step call can change it; the loop body
    // reads holder.value but never writes it.
    val holder = IntHolder()
    // Holds one mixed long per position until the second loop narrows each one to a char.
    val values = LongArray(length)
    holder.value = 0
    // The loop ends only if the step call at the bottom raises holder.value to length.
    while (holder.value < length) {
        val index = holder.value
        val tableChar = conventionalTable[start + index]
        val mixed = unwrapping {
            // On a cache miss the handle is resolved from platform-derived ints, a seed char, a
            // fixed id, a flag, text from conventionalDecryptText and a single int parameter type.
            var method = MethodLookup.getCached(-723015336)
            if (method == null) {
                val offset = 112 - (android.os.Process.myTid() shr 22)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val count = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 7
                val seed = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                val b: Byte = 0
                val b1 = (b - 1).toByte()
                method = MethodLookup.resolve(
                    offset, count, seed, 1787546822, false,
                    conventionalDecryptText(b, b1, (b1 + 1).toByte().toShort()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, tableChar.code) as Long
        }
        val position = index.toLong()
        val keyed = unwrapping {
            var method = MethodLookup.getCached(-1106379734)
            if (method == null) {
                val offset = TextUtils.getCapsMode("", 0, 0) + 535
                val count = 3 - ExpandableListView.getPackedPositionType(0L)
                val seed = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                val b: Byte = 0
                val b1 = (b - 1).toByte()
                method = MethodLookup.resolve(
                    offset, count, seed, 6396340, false,
                    conventionalDecryptText(b, b1, (-b1).toByte().toShort()),
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    )
                )
            }
            (method as Method).invoke(null, mixed, position, conventionalKey, key.code) as Long
        }
        values[index] = keyed
        // This step call receives the holder twice and discards its result; it is the only thing
        // that moves the first loop forward.
        unwrapping {
            var method = MethodLookup.getCached(-1087935850)
            if (method == null) {
                val offset = TextUtils.lastIndexOf("", '0', 0) + 415
                val count = 58 - AndroidCharacter.getMirror('0').code
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val seed = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                val b: Byte = 0
                val b1 = (b - 1).toByte()
                method = MethodLookup.resolve(
                    offset, count, seed, 21696264, false,
                    conventionalDecryptText(b, b1, (b1 + 3).toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, holder)
        }
    }
    val chars = CharArray(length)
    holder.value = 0
    while (holder.value < length) {
        // toInt then toChar keeps the low 16 bits, so 0x10041L becomes 65601 and then char code
        // 65.
        chars[holder.value] = values[holder.value].toInt().toChar()
        unwrapping {
            // This uses the same cache id and parameter types as the first loop's step call, and
            // again it is the only advance of the counter.
            var method = MethodLookup.getCached(-1087935850)
            if (method == null) {
                val offset = 414 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val count = TextUtils.indexOf("", "", 0, 0) + 10
                val uptimeMillis = SystemClock.uptimeMillis()
                val seed = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                val b: Byte = 0
                val b1 = (b - 1).toByte()
                method = MethodLookup.resolve(
                    offset, count, seed, 21696264, false,
                    conventionalDecryptText(b, b1, (b1 + 3).toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, holder)
        }
    }
    return String(chars)
}

/**
 * The result holds size = 1 - length * 4 bytes, so a positive length makes the array size negative
 * and throws. Here every caller passes length 0, so only the first byte, derived from keyOffset,
 * is produced and the source is never read.
 */
private fun conventionalDecryptText(length: Byte, offset: Byte, keyOffset: Short): String {
    // Writes the first byte directly; each later byte adds the next signed delta to the running
    // value.
    var value = keyOffset * 2 + 105
    val size = 1 - length * 4
    val source: ByteArray? = conventionalEncoded
    var index = offset + 4
    val result = ByteArray(size)
    var position: Int
    if (source == null) {
        position = 0
        value = index + value
    } else {
        position = 0
    }
    while (true) {
        val next = position + 1
        result[position] = value.toByte()
        if (next == size) {
            // Each byte becomes the char of the same unsigned value.
            return String(result, Charsets.ISO_8859_1)
        }
        // The index is pre-incremented, so the first delta comes from offset + 5.
        index++
        val delta = source!![index]
        position = next
        value += delta
    }
}

private fun islamicName(): String {
    val minVolume = AudioTrack.getMinVolume()
    // The sign of the minimum volume (-1, 0 or 1) is added to 127, and the result is passed as the
    // table offset.
    val offset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 127
    return islamicDecode(byteArrayOf(), null, offset, null).intern()
}

// Decodes the obfuscated text through reflectively resolved helper methods.
private fun islamicDecode(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?): String {
    // The pair carries the index and size that the reflective step calls read, so the byte and
    // char loops depend on those calls to advance.
    val pair = IntPair()
    var table: CharArray? = islamicTable
    // Each table char is passed through a resolved int-to-char method, and the mapped copy
    // replaces the table for every later lookup.
    if (table != null) {
        val length = table.size
        val decoded = CharArray(length)
        for (i in 0 until length) {
            val c = table[i]
            val charValue = unwrapping {
                var method = MethodLookup.getCached(884647761)
                if (method == null) {
                    method = MethodLookup.resolve(
                        48 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(), -1965636913, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, c.code) as Char
            }
            decoded[i] = charValue
        }
        table = decoded
    }
    val key = islamicKey
    // The shift is derived from islamicKey by a resolved int-to-int method and is subtracted from
    // every output char code.
    val shift = unwrapping {
        var method = MethodLookup.getCached(-527748713)
        if (method == null) {
            val start = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 535
            val count = (ViewConfiguration.getFadingEdgeLength() shr 16) + 3
            val seed = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val b: Byte = 0
            val b1: Byte = b
            method = MethodLookup.resolve(
                start, count, seed, 1592218633, false,
                islamicDecryptText(b, b1.toShort(), b1.toInt()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        }
        (method as Method).invoke(null, key) as Int
    }
    if (islamicUsesBytes) {
        pair.size = bytes.size
        val decoded = CharArray(pair.size)
        pair.index = 0
        while (pair.index < pair.size) {
            // Output position i takes input position size - 1 - i, so the text comes out reversed.
            // The signed byte plus offset is the table index; for example, byte -5 with offset 127
            // reads entry 122, whose code then has the shift subtracted.
            decoded[pair.index] = (table!![bytes[pair.size - 1 - pair.index] + offset].code - shift).toChar()
            unwrapping {
                var method = MethodLookup.getCached(-986271398)
                if (method == null) {
                    val start = 295 - ExpandableListView.getPackedPositionChild(0L)
                    val count = 6 - ExpandableListView.getPackedPositionType(0L)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val seed = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.resolve(
                        start, count, seed, 2069550276, false,
                        islamicDecryptText(b, b1.toShort(), (b1 + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, pair, pair)
            }
        }
        return String(decoded)
    }
    if (islamicUsesChars) {
        // chars!! throws if this branch is chosen with a null array.
        pair.size = chars!!.size
        val decoded = CharArray(pair.size)
        pair.index = 0
        while (pair.index < pair.size) {
            // Unlike the byte branch, this one subtracts offset from the input char code to form
            // the table index.
            decoded[pair.index] = (table!![chars[pair.size - 1 - pair.index].code - offset].code - shift).toChar()
            unwrapping {
                var method = MethodLookup.getCached(-986271398)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val start = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 296
                    val count = 6 - TextUtils.getTrimmedLength("")
                    val seed = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.resolve(
                        start, count, seed, 2069550276, false,
                        islamicDecryptText(b, b1.toShort(), (b1 + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, pair, pair)
            }
        }
        return String(decoded)
    }
    // Reached only when both flags are false; ints!! requires a non-null array, and this loop
    // advances its own counter.
    pair.size = ints!!.size
    val decoded = CharArray(pair.size)
    pair.index = 0
    while (pair.index < pair.size) {
        decoded[pair.index] = (table!![ints[pair.size - 1 - pair.index] - offset].code - shift).toChar()
        pair.index++
    }
    return String(decoded)
}

/**
 * The result holds size = 1 - length * 2 bytes. The first byte derives from keyOffset, and each
 * later byte adds source[index] to the running value.
 */
private fun islamicDecryptText(length: Byte, offset: Short, keyOffset: Int): String {
    var value = keyOffset * 4 + 112
    var index = 3 - offset * 4
    val size = 1 - length * 2
    val source: ByteArray? = islamicEncoded
    val result = ByteArray(size)
    var position: Int
    if (source == null) {
        position = 0
        value = index + value
    } else {
        position = 0
    }
    while (true) {
        val next = position + 1
        // The index is incremented before the first write, so with offset 0 the first delta read
        // is source[4].
        index++
        result[position] = value.toByte()
        if (next == size) {
            // Each byte becomes the char of the same unsigned value.
            return String(result, Charsets.ISO_8859_1)
        }
        val delta = source!![index]
        position = next
        value += delta
    }
}
