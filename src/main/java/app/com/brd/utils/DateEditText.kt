/*
 * Date helpers that format and parse with SimpleDateFormat in Locale.US, plus toDateFormat, which
 * first matches a regex whose pattern is built at runtime and reads its first capture group as
 * epoch milliseconds, and otherwise parses with the caller's pattern. decodeChars builds that
 * pattern one character at a time by calling helper methods that MethodLookup caches under integer
 * keys and resolves on a miss. It folds their results with XOR masks, and decodeName supplies
 * names for those lookups from nameData.
 */
package app.com.brd.utils

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Creates a new formatter on every call. Parse errors throw instead of returning null.
 */
fun String.toDate(dateFormat: String): Date? {
    val parser = SimpleDateFormat(dateFormat, Locale.US)
    return parser.parse(this)
}

/**
 * The extra parameter makes this an overload, so it does not replace Any.toString.
 */
fun Date.toString(format: String): String {
    val dateFormat = SimpleDateFormat(format, Locale.US)
    return dateFormat.format(this)
}

private val nameData = byteArrayOf()
private var maskLong = 4970463725918451325L
private var maskInt = -1873447299
private var maskChar = '\u7a1c'

// Decodes an encrypted string into result[0]; the per-character steps run through reflectively resolved helpers
private fun decodeChars(
    keyBuffer: CharArray,
    encBuffer: CharArray,
    seedChar: Char,
    seedLen: Int,
    seedArr: CharArray,
    result: Array<Any?>
) {
    // Shares the loop index and a current character with the reflective helpers, which receive it
    // as an argument. The value read back from current is used on the assignment to keyMat below.
    val idxHolder = CharIntHolder()
    // Works on copies so the caller's arrays are left unchanged. keyBuffer must be non-empty and
    // seedArr at least three long for the writes that follow.
    val keyMat = keyBuffer.copyOf()
    val indexMatA = seedArr.copyOf()
    keyMat[0] = (keyMat[0].code xor seedChar.code).toChar()
    indexMatA[2] = (indexMatA[2].code + seedLen).toChar()
    val out = CharArray(encBuffer.size)
    idxHolder.index = 0
    while (idxHolder.index < encBuffer.size) {
        // Uses the cached method when present. Otherwise it resolves one from arguments computed
        // from platform values, with a signature that takes a single Object.
        val indexA = try {
            var method = MethodLookup.getCached(-616750766)
            if (method == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                method = MethodLookup.resolve(
                    zoomControlsTimeout.compareTo(0L) + 361,
                    6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (globalActionKeyTimeout.compareTo(0L) + 48926).toChar(),
                    1699824844,
                    false,
                    decodeName(0, 0, 14),
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (method as Method).invoke(null, idxHolder) as Int
        } catch (e: Throwable) {
            // Unwraps the reflection wrapper so the helper's own exception propagates. If there is
            // no cause, the wrapper itself is rethrown.
            throw e.cause ?: e
        }
        val indexB = try {
            var method = MethodLookup.getCached(-2127209001)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                method = MethodLookup.resolve(
                    android.os.Process.getGidForName("") + 61,
                    7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    (43249 - TextUtils.indexOf("", "", 0)).toChar(),
                    1062811721,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (method as Method).invoke(null, idxHolder) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The result of this call is ignored; it is made only for its effect on idxHolder.
        try {
            var method = MethodLookup.getCached(1900689338)
            if (method == null) {
                method = MethodLookup.resolve(
                    374 - (android.os.Process.myTid() shr 22),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                    (58975 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    -819572188,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(
                null,
                idxHolder,
                keyMat[idxHolder.index % 4].code * 32718,
                indexMatA[indexA].code
            )
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val charValue = try {
            var method = MethodLookup.getCached(622277679)
            if (method == null) {
                method = MethodLookup.resolve(
                    KeyEvent.normalizeMetaState(0) + 448,
                    6 - TextUtils.getOffsetAfter("", 0),
                    (Color.alpha(0) + 59491).toChar(),
                    -1686416975,
                    false,
                    decodeName(0, 0, 1),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, keyMat[indexB].code * 32718, indexMatA[indexA].code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Writing back into both state arrays makes each later character depend on the ones before
        // it.
        indexMatA[indexB] = charValue
        keyMat[indexB] = idxHolder.current
        val pos = idxHolder.index
        val temp = encBuffer[idxHolder.index]
        // Each mask is XORed with the same 64-bit constant before being folded in, and the final
        // value is narrowed to Char, which keeps the low 16 bits.
        out[pos] = ((keyMat[indexB].code xor temp.code).toLong()
                xor (maskLong xor 0x44faa26c9055767dL)
                xor (maskInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                xor (maskChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
            .toInt().toChar()
        idxHolder.index++
    }
    // The result goes into the single-slot array passed in, since the function returns nothing.
    result[0] = out.concatToString().intern()
}

fun String?.toDateFormat(datePattern: String): Date? {
    // Null or blank input returns null before any decoding.
    if (this.isNullOrBlank()) {
        return null
    }
    val result = Array<Any?>(1) { null }
    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    decodeChars(
        charArrayOf(),
        charArrayOf(),
        (46232 - TextUtils.lastIndexOf("", '0')).toChar(),
        653714125 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
        charArrayOf(),
        result
    )
    // The pattern is rebuilt and recompiled on every call.
    val regex = Regex(result[0] as String)
    val matchedResult = regex.find(this)
    return if (matchedResult != null) {
        // The pattern needs at least one capture group. A match whose group is not a valid Long
        // returns null and does not fall back to datePattern.
        val time = matchedResult.groupValues[1].toLongOrNull()
        if (time == null) null else Date(time)
    } else {
        // Any parse failure here, including an invalid pattern, gives null.
        try {
            this.toDate(datePattern)
        } catch (e: Exception) {
            null
        }
    }
}

// Builds a method name from nameData for the reflective lookups
private fun decodeName(offset: Short, start: Byte, seed: Int): String {
    // With offset 0, length is 0, so the array holds one byte and last is 0. With seed 14, current
    // is 14*4+66 = 122, so the result is a one-character string of byte 122.
    val length = offset * 2
    var sourceIndex = 4 - start * 3
    var current = seed * 4 + 66
    val bytes = ByteArray(1 - length)
    val last = 0 - length
    var outIndex = 0
    while (true) {
        bytes[outIndex] = current.toByte()
        // Returns before reading nameData, so when offset is 0 nameData is never read.
        if (outIndex == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        outIndex++
        val next = nameData[sourceIndex]
        sourceIndex++
        current = next + current
    }
}
