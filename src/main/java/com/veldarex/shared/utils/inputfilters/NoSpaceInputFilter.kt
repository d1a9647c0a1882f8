/*
 * Removes a single specific piece of typed text from an Android text field, and leaves every other
 * edit unchanged. filter builds a comparison string at runtime through decodeDigraphs and compares
 * the incoming source against it. decodeDigraphs maps the companion's stored table and key
 * character through a method found by MethodLookup, then walks the input chars in pairs, choosing
 * table positions by row and column. Finally it XORs every char with a constant. The companion's
 * counters are shared, mutable, and advanced on each call, and their parities pick branches.
 * loadTable must have filled the table before any decoding, and the companion's init block does
 * this.
 */
package com.veldarex.shared.utils.inputfilters

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Android calls filter for each edit: returning null keeps the proposed text, and returning a
 * CharSequence replaces it.
 */
class NoSpaceInputFilter : InputFilter {
    companion object {

/**
 * Mapped through the looked-up method to give keyChar, whose code serves as the row width and
 * modulus in table positions.
 */
private var lastChar: kotlin.Char = 0.toChar()

/**
 * Source of the substitution table, which stays null until loadTable runs. When it is null, the
 * later quotes!! lookups throw.
 */
private var chars: kotlin.CharArray? = null

private val encodedBytes: kotlin.ByteArray = kotlin.ByteArray(0)

private val encodedBytesKey: kotlin.Int = 244

/**
 * These counters, and stackA to stackD, are advanced by a constant and reduced modulo 128 on many
 * steps, so they always stay within 0..127.
 */
private var parityCounterA: Int = 0

private var parityCounterB: Int = 1
private var stackA = 0
private var stackB = 1
private var stackC = 0
private var stackD = 1


/**
 * Sets both values that decodeDigraphs reads from the companion, so it has to run before the first
 * decode.
 */
internal fun loadTable() {
chars = charArrayOf('\u394c')
 lastChar = '\u0cf7'
}

init {

// The companion init runs on the first access to the companion, so the table is loaded before
// filter can reach decodeDigraphs.
loadTable()
val i5 = stackC + 113
stackD = i5 % 128
}


// Decodes an encrypted character array into outByWay[0] using a digraph substitution table.
private fun decodeDigraphs(chars: CharArray, len: Int, key: Byte, outByWay: Array<Any?>) {


    // Holds the pair cursor (index), the current pair (first, last) and the grid fields (rowIndex,
    // colIndex, second, size), which the resolved methods read and fill through the same object.
    val pairs = ParsedFields()

    // A local copy, so the mapped table replaces only the local reference and leaves the stored
    // array untouched.
    var quotes = NoSpaceInputFilter.chars
    if (quotes != null) {
        val length = quotes.size
        val decodedTable = CharArray(length)
        for (index in 0 until length) {
            val counter = parityCounterA + 17
            parityCounterB = counter % 128
            val c = quotes[index]
            val charValue: Char = try {
                // Looks in the cache by id first. On a miss, resolve receives the computed name
                // start, length and key, the decodeName result and a single Int parameter type,
                // and the invoked method maps one char code to a char.
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val nameStart = 319 - ExpandableListView.getPackedPositionChild(0L)
                    val nameLength = (android.os.Process.myPid() shr 22) + 6
                    val nameKey = (ExpandableListView.getPackedPositionGroup(0L) + 3213).toChar()
                    val first: Byte = 1
                    val second = (first - 1).toByte()
                    method = MethodLookup.resolve(nameStart, nameLength, nameKey, -283978279, false,
                            decodeName(first.toShort(), second, second.toInt()), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException, so the cause
                // is rethrown to surface the original failure.
                throw e.cause ?: e
            }
            decodedTable[index] = charValue
        }
        quotes = decodedTable
    }

    val c = lastChar
    // Uses the same method id as the table mapping, so the key goes through the same char
    // transformation as each table entry.
    val keyChar: Char = try {
        var method = MethodLookup.cached(1367257159)
        if (method == null) {
            val minVolume = AudioTrack.getMinVolume()
            val nameStart = 320 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val nameLength = 6 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val nameKey = ((ViewConfiguration.getPressedStateDuration() shr 16) + 3213).toChar()
            val first: Byte = 1
            val second = (first - 1).toByte()
            method = MethodLookup.resolve(nameStart, nameLength, nameKey, -283978279, false,
                    decodeName(first.toShort(), second, second.toInt()), arrayOf<Class<*>>(Int::class.java))
        }
        (method as Method).invoke(null, c.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    // Sized to len, which matches the range the final XOR loop covers.
    val outputChars = CharArray(len)

    val decodedLength: Int
    if (len % 2 != 0) {
        val counter = parityCounterB + 11
        parityCounterA = counter % 128
        if (counter % 2 != 0) {
            decodedLength = len + 62
            outputChars[decodedLength] = (chars[decodedLength].code + key).toChar()
        } else {
            // For an odd len, the last char is shifted by key and kept out of the pair walk. For
            // example, len 3 gives decodedLength 2, and index 2 becomes chars[2] minus key.
            decodedLength = len - 1
            outputChars[decodedLength] = (chars[decodedLength].code - key).toChar()
        }
    } else {
        decodedLength = len
    }

    // Steps two chars at a time, so each pass reads index and index + 1. A decodedLength of 0 or 1
    // skips the walk entirely.
    if (decodedLength > 1) {
        pairs.index = 0
        while (pairs.index < decodedLength) {
            val counter = parityCounterB + 91
            parityCounterA = counter % 128
            pairs.first = chars[pairs.index]
            pairs.last = chars[pairs.index + 1]

            if (pairs.first == pairs.last) {
                val branch = parityCounterB + 97
                parityCounterA = branch % 128
                if (branch % 2 != 0) {
                    outputChars[pairs.index] = (pairs.first.code shr key.toInt()).toChar()
                    outputChars[pairs.index ushr 1] = (pairs.last.code % key).toChar()
                } else {
                    // When both chars in a pair are equal, each one is only shifted down by key,
                    // with no table lookup.
                    outputChars[pairs.index] = (pairs.first.code - key).toChar()
                    outputChars[pairs.index + 1] = (pairs.last.code - key).toChar()
                }
            } else {
                // The resolved method receives pairs and the keyChar code and returns a column.
                // Its result is compared against pairs.colIndex to pick one of the three
                // substitution rules.
                val column: Int = try {
                    var method = MethodLookup.cached(-171403031)
                    if (method == null) {
                        val nameStart = Color.alpha(0) + 112
                        val nameLength = (ViewConfiguration.getTapTimeout() shr 16) + 6
                        val minVolume = AudioTrack.getMinVolume()
                        val nameKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        val first: Byte = 3
                        val second = (first - 3).toByte()
                        method = MethodLookup.resolve(nameStart, nameLength, nameKey, 1269103991, false,
                                decodeName(first.toShort(), second, second.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, pairs, pairs, keyChar.code, pairs, pairs, keyChar.code,
                            pairs, pairs, keyChar.code, pairs, pairs, keyChar.code, pairs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                if (column == pairs.colIndex) {
                    val next = parityCounterA + 79
                    parityCounterB = next % 128
                    val position1: Int = try {
                        var method = MethodLookup.cached(-269196218)
                        if (method == null) {
                            val nameStart = 302 - ExpandableListView.getPackedPositionType(0L)
                            val nameLength = View.MeasureSpec.getMode(0) + 6
                            val length = PointF.length(0.0f, 0.0f)
                            val nameKey = (17106 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
                            val first: Byte = 0
                            val second = first
                            method = MethodLookup.resolve(nameStart, nameLength, nameKey, 1368916440, false,
                                    decodeName(first.toShort(), second, second.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, pairs, pairs, keyChar.code, keyChar.code, pairs, pairs,
                                keyChar.code, keyChar.code, pairs, keyChar.code, pairs) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Positions are row * width + column. For example, with keyChar.code 5, size 2
                    // and colIndex 3, this gives 2 * 5 + 3 = 13.
                    val position2 = pairs.size * keyChar.code + pairs.colIndex
                    outputChars[pairs.index] = quotes!![position1]
                    outputChars[pairs.index + 1] = quotes[position2]
                } else if (pairs.rowIndex == pairs.size) {
                    val next = parityCounterB + 11
                    parityCounterA = next % 128
                    // Both columns step back one place with wraparound. For example, with width 5,
                    // a column of 0 becomes (0 + 4) % 5 = 4, and a column of 3 becomes 2.
                    pairs.second = (pairs.second + keyChar.code - 1) % keyChar.code
                    pairs.colIndex = (pairs.colIndex + keyChar.code - 1) % keyChar.code
                    val position1 = pairs.rowIndex * keyChar.code + pairs.second
                    val position2 = pairs.size * keyChar.code + pairs.colIndex
                    outputChars[pairs.index] = quotes!![position1]
                    outputChars[pairs.index + 1] = quotes[position2]
                } else {
                    // Each output takes its own row and the partner's column, so the two columns
                    // are swapped.
                    val position1 = pairs.rowIndex * keyChar.code + pairs.colIndex
                    val position2 = pairs.size * keyChar.code + pairs.second
                    outputChars[pairs.index] = quotes!![position1]
                    outputChars[pairs.index + 1] = quotes[position2]
                }
            }
            pairs.index += 2
        }
    }

    for (r in 0 until len) {
        // Applied to all len entries, including the odd trailing char and any entries the pair
        // walk did not set, which are still zero before the XOR.
        outputChars[r] = (outputChars[r].code xor 0x359a).toChar()
    }

    // The result is passed back through the first slot of the caller's array.
    outByWay[0] = String(outputChars)
}

/**
 * Builds 1 - 4 * count bytes: it starts at 120 - base and adds successive encodedBytes entries.
 * Every call here passes count 0, so the loop returns right away with one byte. For example, base
 * 3 gives 117. The two-argument String constructor puts each byte in a char's low 8 bits with a
 * high byte of 0.
 */
private fun decodeName(base: Short, offset: Byte, count: Int): String {
    val scaledCount = count * 4
    var position = offset * 4 + 4
    val bytes = encodedBytes
    var value = 120 - base
    val result = ByteArray(1 - scaledCount)
    val last = 0 - scaledCount
    var index: Int
    if (bytes == null) {
        value = position + last
        position++
        index = 0
    } else {
        index = 0
    }
    while (true) {
        result[index] = value.toByte()
        val next = index + 1
        if (index == last) {
            return java.lang.String(result, 0).toString()
        }
        value += bytes[position]
        position++
        index = next
    }
}

}


override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?,
                        dstart: Int, dend: Int): CharSequence? {
        val encoded = charArrayOf('\u3608')
        // This is 1 whenever the fade duration is below 65536, because the shift by 16 then yields
        // 0.
        val length = 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val key = (77 - TextUtils.lastIndexOf("", '0', 0)).toByte()
        val out = arrayOfNulls<Any>(1)
        decodeDigraphs(encoded, length, key, out)
        // Kotlin's != calls source.equals, so a match needs a source whose equals accepts the
        // decoded String. On a mismatch, null is returned and the edit is kept.
        if (source != (out[0] as String).intern()) {
        return null
        }
        // Example: with stackA at 0, i is 53, stackB becomes 53, the parity is 1, and stackA
        // becomes 60. The next call gives i = 113 and stackA = 120.
        val i = stackA + 53
        var i2 = i % 128
        stackB = i2
        val parity = i % 2
        val sequence: CharSequence = ""
        if (parity == 0) {
        null.hashCode()
        throw NullPointerException()
        }
        i2 += 7
        stackA = i2 % 128
        // Returning an empty sequence drops the matched text from the edit.
        return sequence
        }
        }
