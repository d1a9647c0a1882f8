/*
 * Formats an Int compactly with a unit suffix for each power of 1000. The suffix characters and
 * the format pattern both come from decryptString. decryptString permutes chars keyed by seed,
 * then decodes each one from index 4 onward through methods that MethodLookup finds by id,
 * resolving them when find returns null. methodName builds such a method name from decodeBytes.
 * The counters are file-level state that formatNumber and decryptString update.
 */
package app.com.brd.utils.extensions

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.ln
import kotlin.math.pow

/**
 * Delta table for methodName: each output byte after the first is the previous byte plus the next
 * entry.
 */
private val decodeBytes: ByteArray = byteArrayOf()

private val decodeKey: Int = 219

/**
 * Counters kept in 0..127 by reducing each update mod 128.
 */
private var stateA: Int = 0

private var stateB: Int = 1

private var stateC: Int = 0

private var stateD: Int = 1

/**
 * Key handed to the per-character decoder, and XORed with a fixed constant for
 * CharPermuter.permute.
 */
private var seed: Long = 1265838899833047690L

fun Int.formatNumber(): String {
    val counter = stateC
    stateD = (counter + 75) % 128
    // Every negative value also takes this branch, so -5000 comes back as the plain string.
    if (this < 1000) {
        stateD = (counter + 125) % 128
        return toString()
    }
    val value = toDouble()
    // exp is how many whole powers of 1000 fit. For 1500 the ln ratio is about 1.06, so exp is 1
    // and scaled is 1.5. For 2,500,000, exp is 2 and scaled is 2.5.
    val exp = (ln(value) / ln(1000.0)).toInt()
    val scaled = value / 1000.0.pow(exp)
    // Unit suffixes, one character per power of 1000
    val suffixes = arrayOfNulls<Any>(1)
    decryptString(TextUtils.lastIndexOf("", '0') + 1, charArrayOf(), suffixes)
    // exp is at least 1 here because value is at least 1000, so the suffix index exp - 1 starts at
    // 0.
    val suffix = (suffixes[0] as String).intern()[exp - 1]
    val format = arrayOfNulls<Any>(1)
    decryptString(Process.myPid() shr 22, charArrayOf(), format)
    val result = String.format((format[0] as String).intern(), scaled, suffix)
    val check = stateD + 15
    stateC = check % 128
    if (check % 2 != 0) {
        throw NullPointerException()
    }
    return result
}

// Decodes an encrypted string; each character step runs through reflectively resolved helpers.
private fun decryptString(stringId: Int, _args: CharArray, result: Array<Any?>) {
    val permuter = CharPermuter()
    // The first four permuted characters act as a key, and the decoded text starts at index 4.
    val chars = CharPermuter.permute(seed xor 0xda446ec43d8e9a58uL.toLong(), _args, stringId)
    permuter.index = 4
    // The body never assigns permuter.index, so the loop moves forward only through the reflective
    // advance call.
    while (permuter.index < chars.size) {
        stateA = (stateB + 61) % 128
        permuter.offset = permuter.index - 4
        val position = permuter.index
        // Example: at index 6 the character is XORed with chars[2].
        val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
        val offset = permuter.offset.toLong()
        val key = seed
        try {
            var decoder = MethodLookup.find(-212998403)
            if (decoder == null) {
                decoder = MethodLookup.resolve(
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 105,
                    6 - Color.argb(0, 0, 0, 0),
                    (53785 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                    1294041955,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                )
            }
            chars[position] = (decoder as Method).invoke(null, mixed, offset, key) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown when
            // present to surface the original error.
            throw e.cause ?: e
        }
        try {
            var advance = MethodLookup.find(1863778244)
            if (advance == null) {
                advance = MethodLookup.resolve(
                    61 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (43249 - View.MeasureSpec.getMode(0)).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, permuter, permuter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        stateA = (stateB + 115) % 128
    }
    // chars must hold at least four characters, or the negative length makes the String
    // constructor throw.
    result[0] = String(chars, 4, chars.size - 4)
}

// Builds the name of a reflectively looked-up method from the encoded bytes.
private fun methodName(first: Int, second: Int, third: Byte): String {
    var value = 67 - second * 2
    var position = first * 4 + 4
    val count = third * 4
    val source = decodeBytes
    // The result has 1 - third * 4 bytes. With third 0, as in the call above, one byte is written
    // and the loop returns before reading source.
    val bytes = ByteArray(1 - count)
    val last = 0 - count
    var index = 0
    if (source == null) {
        value += last
        position++
    }
    while (true) {
        bytes[index] = value.toByte()
        val next = index + 1
        if (index == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        value += source[position]
        position++
        index = next
    }
}
