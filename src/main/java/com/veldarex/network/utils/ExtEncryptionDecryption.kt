/*
 * Encrypts and decrypts strings through a shared engine, derives an AES key string, converts
 * between bytes and hex, and rebuilds stored text at run time. encrypt and decrypt pass the string
 * to SecureEngineProvider.secureEngine, and getKeyAES runs HiThereMmp.MOBILE_OIL through
 * generateKey1FromKey2, then fixes the result to 32 bytes. generateKey1FromKey2 and bytesToHex get
 * their literal text from decodeString. decodeString maps each stored element through a character
 * table and subtracts a key; it gets both through methods that MethodLookup resolves and
 * Method.invoke calls. The file-level table, key and source flags are mutable state that every
 * decodeString call reads.
 */
package com.veldarex.network.utils

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntPair
import app.reflect.MethodLookup
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlin.math.sign

/**
 * decodeName reads this array from index first*4+4, one byte per character after the first.
 */
private val nameBytes = byteArrayOf()
/**
 * When non-null, every entry is passed through a resolved method before lookup; decodeString
 * indexes the mapped copy and never writes back here.
 */
private var decodeTable: CharArray? = charArrayOf()
private var decodeKey = 2083946453
/**
 * The two flags pick decodeString's source array: bytes if decodeFromBytes is set, otherwise chars
 * if decodeFromChars is set, otherwise ints.
 */
private var decodeFromChars = true
private var decodeFromBytes = true
private var hexValue: String? = null

fun String.encrypt(): String {
    val secureEngine = SecureEngineProvider.secureEngine
    return secureEngine.encrypt(this)
}

fun String.decrypt(): String {
    val secureEngine = SecureEngineProvider.secureEngine
    return secureEngine.decrypt(this)
}

// Derives the AES key, padded or cut to 32 bytes.
internal fun getKeyAES(): String {
    val key1 = generateKey1FromKey2(HiThereMmp.MOBILE_OIL)
    // copyOf(32) pads with zero bytes or truncates, so 20 UTF-8 bytes gain 12 zero bytes, while 40
    // bytes lose their last 8; US-ASCII then turns any byte above 127 into a replacement
    // character.
    return  String(key1.toByteArray(StandardCharsets.UTF_8).copyOf(32), StandardCharsets.US_ASCII)
}

/**
 * Each byte becomes two characters from a 16-character alphabet, high nibble first: 0xAB gives
 * v=171, indices 171 ushr 4 = 10 and 171 and 15 = 11.
 */
internal fun bytesToHex(bytes: ByteArray): String {
    return try {
        val minVolume = AudioTrack.getMinVolume()
        // The offset is 126, 127 or 128, following the sign of AudioTrack.getMinVolume().
        val candidate = decodeString(
            byteArrayOf(), null,
            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 127, null
        ).intern()
        val hexChars = candidate.toCharArray()
        val hexCharsReturn = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            val v: Int = bytes[i].toInt() and 0xff
            hexCharsReturn[i * 2] = hexChars[v ushr 4]
            hexCharsReturn[i * 2 + 1] = hexChars[v and 0x0f]
        }
        val result = hexCharsReturn.joinToString("")
        hexValue = result
        result
    } catch (e: Exception) {
        // Any failure, including an alphabet shorter than 16 characters, falls back to decoding
        // the raw bytes in the platform charset, so the output is not hex.
        String(bytes)
    }
}

/**
 * Reads two characters per byte, high nibble first ("4f" gives 4*16+15 = 79); an odd length throws
 * at the last pair, and a non-hex character adds -1 from Character.digit instead of failing.
 */
internal fun hexStringToByteArray(s: String): ByteArray {
    val len = s.length
    val data = ByteArray(len / 2)
    var i = 0
    while (i < len) {
        data[i / 2] = ((Character.digit(s[i], 16) shl 4) + Character.digit(s[i + 1], 16)).toByte()
        i += 2
    }
    return data
}
fun generateKey1FromKey2(key2: String): String {
    // Appends the decoded suffix only to a 24-character input; any other length throws
    // IllegalArgumentException with a decoded message.
    return if (key2.length == 24)
        key2 + decodeString(byteArrayOf(), null, 127 - TextUtils.getOffsetBefore("", 0), null).intern()
    else
        throw IllegalArgumentException(
            decodeString(byteArrayOf(), null, TextUtils.indexOf("", "", 0) + 127, null).intern()
        )
}

// Decodes an encoded string literal through the decoding table; offset shifts every table index.
private fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
    // Holds the loop index and length; in the byte and char branches the loop never increments the
    // index itself, so the invoked method must advance it through this object.
    val state = IntPair()
    var table = decodeTable
    if (table != null) {
        val mapped = CharArray(table.size)
        for (i in table.indices) {
            val current = table[i]
            mapped[i] = try {
                val method = MethodLookup.cached(884647761) ?: run {
                    val mirror = AndroidCharacter.getMirror('0')
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    MethodLookup.resolve(
                        mirror.code,
                        7 - uptimeMillis.sign,
                        (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1).toChar(),
                        -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, current.code) as Char
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException, so the invoked method's own exception
                // reaches the caller.
                throw e.cause ?: e
            }
        }
        table = mapped
    }
    // The key is recomputed on every call from decodeKey through another resolved method.
    val key = try {
        val method = MethodLookup.cached(-527748713) ?: run {
            val first = KeyEvent.keyCodeFromString("") + 535
            val second = 3 - View.getDefaultSize(0, 0)
            val third = TextUtils.getCapsMode("", 0, 0).toChar()
            val b: Byte = 0
            MethodLookup.resolve(
                first, second, third, 1592218633, false, decodeName(b, b.toShort(), b),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        }
        (method as Method).invoke(null, decodeKey) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    if (decodeFromBytes) {
        val source = bytes!!
        state.length = source.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            // Reads the source from its end, so output order is reversed; a signed byte plus
            // offset 127 gives table indices from -1 to 254.
            result[state.index] = (table!![source[state.length - 1 - state.index] + offset].code - key).toChar()
            try {
                val method = MethodLookup.cached(-986271398) ?: run {
                    val first = (Process.myPid() shr 22) + 296
                    val second = 5 - TextUtils.indexOf("", '0', 0, 0)
                    val third = Color.red(0).toChar()
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    MethodLookup.resolve(
                        first, second, third, 2069550276, false,
                        decodeName(b, b1.toShort(), (b1 - 1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(result)
    }
    if (decodeFromChars) {
        val source = chars!!
        state.length = source.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            // Unlike the byte branch, the offset is subtracted from the character code rather than
            // added.
            result[state.index] = (table!![source[state.length - 1 - state.index].code - offset].code - key).toChar()
            try {
                val method = MethodLookup.cached(-986271398) ?: run {
                    val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 296
                    val second = 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val third = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    MethodLookup.resolve(
                        first, second, third, 2069550276, false,
                        decodeName(b, b1.toShort(), (b1 - 1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(result)
    }
    // The int branch advances the index itself and calls no resolved method.
    val source = ints!!
    state.length = source.size
    val result = CharArray(state.length)
    state.index = 0
    while (state.index < state.length) {
        result[state.index] = (table!![source[state.length - 1 - state.index] - offset].code - key).toChar()
        state.index++
    }
    return String(result)
}

// Builds a short member name from the encoded name bytes.
private fun decodeName(first: Byte, second: Short, third: Byte): String {
    // The result has third*3+1 characters; third of 1 gives 4 characters and reads 3 bytes of
    // nameBytes.
    val last = third * 3
    var source = first * 4 + 4
    var value = second * 4 + 112
    val result = ByteArray(last + 1)
    var i = 0
    while (true) {
        result[i] = value.toByte()
        if (i == last) {
            // Each byte maps to a char from 0 to 255.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        i++
        val b = nameBytes[source]
        source++
        value = -b + value
    }
}
