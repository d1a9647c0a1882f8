/*
 * Shared helpers for the review screen: sign tests for floating-point values, a builder that turns
 * bytes into a string, and decodeString, which produces the view tags that the fragment looks up.
 * decodeString copies its key and table and adjusts one entry of each. Then, for each encoded
 * character, methods from MethodRegistry supply a table index and a key index and update the table
 * and the key. The output character is the encoded character XORed with the chosen key entry and
 * with fixed constants. A DecoderState carries the index and the next key between those methods.
 */
package app.com.brd.ui.payment.oftt.add.review

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import runtime.DecoderState
import runtime.MethodRegistry
import java.lang.reflect.Method

/**
 * The three key constants are each XORed with KEY_MASK when they are used.
 */
private const val KEY_LONG = 4970463725918451325L
private const val KEY_INT = -1873447299
private const val KEY_CHAR = '\u62da'
private const val KEY_MASK = 0x44faa26c9055767dL
private const val NAME_SEED = 95
private val NAME_BYTES = byteArrayOf()

/**
 * NaN fails both comparisons, so it gives -1, as a negative value would.
 */
internal fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

internal fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

// Builds a string whose characters are the low bytes, as String(bytes, 0) does.
internal fun latin1String(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

// Builds the name of a reflectively resolved method.
private fun tagMethodName(base: Byte, start: Byte, count: Short): String {
    // With count 0 the size is 1, so one byte, base * 4 + 66, is written and the function returns
    // before it reads NAME_BYTES.
    var value = base * 4 + 66
    val bytes = NAME_BYTES
    // Position is incremented before each write, so the first byte read is at start + 5.
    var position = start + 4
    val size = 1 - count * 4
    val out = ByteArray(size)
    var index = 0
    while (true) {
        position++
        out[index] = value.toByte()
        if (++index == size) {
            return latin1String(out)
        }
        value -= bytes[position]
    }
}

// Decodes an obfuscated string literal; each step runs through reflectively resolved methods.
internal fun decodeString(
    keyChars: CharArray,
    encoded: CharArray,
    keyXor: Char,
    tableShift: Int,
    tableChars: CharArray
): String {
    val state = DecoderState()
    // The arrays are copied, so the caller's arrays are never modified by the updates below.
    val key: CharArray = keyChars.copyOf()
    val table: CharArray = tableChars.copyOf()
    // key[0] and table[2] are adjusted, so keyChars needs at least one entry and tableChars at
    // least three.
    key[0] = (key[0].code xor keyXor.code).toChar()
    table[2] = (table[2].code + tableShift).toChar()
    val length: Int = encoded.size
    val decoded = CharArray(length)
    state.index = 0
    while (state.index < length) {
        val tableIndex = try {
            val method = MethodRegistry.cached(-616750766) ?: MethodRegistry.resolve(
                java.lang.Long.signum(Process.getElapsedCpuTime()) + 361,
                6 - KeyEvent.keyCodeFromString(""),
                (48927 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar(),
                1699824844,
                false,
                tagMethodName((NAME_SEED and 0x2e).toByte(), -1, 0),
                arrayOf<Class<*>>(Any::class.java)
            )
            (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Unlike the other lookups, this one passes an empty name directly instead of building
        // one.
        val keyIndex = try {
            val method = MethodRegistry.cached(-2127209001) ?: MethodRegistry.resolve(
                TextUtils.indexOf("", "") + 60,
                6 - TextUtils.getTrimmedLength(""),
                (43249 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toChar(),
                1062811721,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java)
            )
            (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The key cycles through its first four entries; for example, index 5 uses key[1] * 32718.
        val scaledKey = key[state.index % 4].code * 32718
        val tableChar = table[tableIndex]
        // The result is discarded, so this call can affect the loop only through the state it is
        // given.
        try {
            val method = MethodRegistry.cached(1900689338) ?: MethodRegistry.resolve(
                (KeyEvent.getMaxKeyCode() shr 16) + 374,
                TextUtils.getCapsMode("", 0, 0) + 6,
                (58976 - Color.red(0)).toChar(),
                -819572188,
                false,
                tagMethodName(0, -1, 0),
                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
            )
            (method as Method).invoke(null, state, scaledKey, tableChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val scaledKeyAtIndex = key[keyIndex].code * 32718
        val tableCharAgain = table[tableIndex]
        val nextChar = try {
            val method = MethodRegistry.cached(622277679) ?: run {
                // NAME_SEED is odd, so nameBase is 1, nameStart is -1 and the count is 0, which
                // builds a one-byte name.
                val nameBase = (NAME_SEED and 1).toByte()
                val nameStart = (-nameBase).toByte()
                MethodRegistry.resolve(
                    449 - java.lang.Long.signum(SystemClock.uptimeMillis()),
                    ImageFormat.getBitsPerPixel(0) + 7,
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 59491).toChar(),
                    -1686416975,
                    false,
                    tagMethodName(nameBase, nameStart, (nameStart + 1).toShort()),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
            }
            (method as Method).invoke(null, scaledKeyAtIndex, tableCharAgain.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The table entry at keyIndex is replaced, and the key entry there becomes state.nextKey,
        // which the XOR below uses immediately.
        table[keyIndex] = nextChar
        key[keyIndex] = state.nextKey
        // Only the low 16 bits survive the final toInt().toChar(), so only the low 16 bits of each
        // constant term affect the output character.
        decoded[state.index] = (encoded[state.index].code.toLong()
                xor key[keyIndex].code.toLong()
                xor (KEY_LONG xor KEY_MASK)
                xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
        // This loop advances the index itself, unlike the loops in decodeText.
        state.index++
    }
    return String(decoded)
}
