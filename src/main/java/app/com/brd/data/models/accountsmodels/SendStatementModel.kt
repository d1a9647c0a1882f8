/*
 * Turns a Gson-mapped response with three nullable string fields into readable text. toString
 * calls decrypt four times to get the prefix, the two labels and the suffix, and places each field
 * value after its label. decrypt reads characters from encryptedChars and passes each one through
 * two methods found at runtime through MethodLookup. A third method found the same way moves a
 * shared IntHolder counter forward. methodName builds the names used for those lookups, and
 * CIPHER_KEY and a per-call seed feed the second step.
 */
package app.com.brd.data.models.accountsmodels

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * Every field is nullable, so a key missing from the JSON becomes null, and StringBuilder then
 * appends the text "null" for it.
 */
data class SendStatementModel(

@SerializedName("Response")
val response: String?,

@SerializedName("strReturnMessage")
val strReturnMessage: String?,

@SerializedName("ResultFlag")
val resultFlag: String?
) {
    /**
     * The labels are decoded again on every call, and intern() makes repeated calls return the
     * same String instance for each label.
     */
    override fun toString(): String {
        // Color.alpha(0) is 0, so the seed is character code 50899, and
        // AndroidCharacter.getMirror('0') returns '0' unchanged, so the offset is 48 - 48 = 0.
        val prefix = decrypt(
            48 - AndroidCharacter.getMirror('0').code,
            (Color.alpha(0) + 50899).toChar(),
            28 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        ).intern()
        val builder = StringBuilder(prefix).append(response)
        val strReturnMessageLabel = decrypt(
            28 - signOf(ExpandableListView.getPackedPositionForGroup(0)),
            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
            TextUtils.indexOf("", "", 0) + 19
        ).intern()
        builder.append(strReturnMessageLabel).append(strReturnMessage)
        val resultFlagLabel = decrypt(
            signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 48,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
            13 - View.MeasureSpec.makeMeasureSpec(0, 0)
        ).intern()
        builder.append(resultFlagLabel).append(resultFlag)
        val suffix = decrypt(
            61 - signOf(ViewConfiguration.getGlobalActionKeyTimeout()),
            (17143 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toChar(),
            1 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f))
        ).intern()
        // The suffix closes the text after the third field value.
        return builder.append(suffix).toString()
    }

    companion object {
        private val encryptedChars = charArrayOf()
        private const val CIPHER_KEY = -296905006483605986L
        private val methodNameBytes = byteArrayOf()

        /**
         * Maps a value to -1, 0 or 1. For example, -5L gives -1 and 0L gives 0.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN fails both comparisons and falls through to -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes [length] characters of encryptedChars starting at [offset], keyed by [seed],
        // through methods resolved at runtime.
        private fun decrypt(offset: Int, seed: Char, length: Int): String {
            // The counter is shared with the reflected increment method, which receives it as both
            // of its arguments.
            val counter = IntHolder()
            val decoded = LongArray(length)
            counter.value = 0
            // The loop ends only if the invoked method raises counter.value, because nothing else
            // in this loop changes it.
            while (counter.value < length) {
                // The index is read before the increment call, so the value stored at
                // decoded[position] belongs to this pass.
                val position = counter.value
                val encrypted = encryptedChars[offset + position]
                val mixed: Long
                try {
                    // A non-null cached Method is reused, and resolve runs only when getCached
                    // gives null.
                    val method = MethodLookup.getCached(-723015336) ?: run {
                        val zero: Byte = 0
                        val two = (zero + 2).toByte()
                        MethodLookup.resolve(
                            signOf(SystemClock.elapsedRealtimeNanos()) + 111,
                            7 - signOf(ViewConfiguration.getScrollFriction()),
                            signOf(PointF.length(0.0f, 0.0f)).toChar(),
                            1787546822,
                            false,
                            methodName(zero, two.toInt(), (two - 2).toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The character code goes in as an Int, and the result must come back as a
                    // boxed Long or the cast fails.
                    mixed = (method as Method).invoke(null, encrypted.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing its cause brings up the original error.
                    throw e.cause ?: e
                }
                val shifted: Long
                try {
                    val method = MethodLookup.getCached(-1106379734) ?: run {
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        MethodLookup.resolve(
                            535 - (ViewConfiguration.getTouchSlop() shr 8),
                            4 - signOf(Process.getElapsedCpuTime()),
                            signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(),
                            6396340,
                            false,
                            methodName(zero, one.toInt(), (one - 1).toShort()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // Each decoded value is computed from the mixed value, its position,
                    // CIPHER_KEY and the seed's code.
                    shifted = (method as Method).invoke(null, mixed, position.toLong(), CIPHER_KEY, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The value is kept as a full Long here and only narrowed in the second pass.
                decoded[position] = shifted
                try {
                    val method = MethodLookup.getCached(-1087935850) ?: run {
                        val zero: Byte = 0
                        MethodLookup.resolve(
                            Process.getGidForName("") + 415,
                            TextUtils.indexOf("", '0', 0, 0) + 11,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            21696264,
                            false,
                            methodName(zero, zero.toInt(), zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The first loop leaves counter.value at length, so it must go back to 0 before the
            // second pass.
            counter.value = 0
            while (counter.value < length) {
                // toInt().toChar() keeps only the low 16 bits, so 0x10041 becomes 0x0041.
                chars[counter.value] = decoded[counter.value].toInt().toChar()
                try {
                    val method = MethodLookup.getCached(-1087935850) ?: run {
                        val zero: Byte = 0
                        MethodLookup.resolve(
                            KeyEvent.getDeadChar(0, 0) + 414,
                            Color.argb(0, 0, 0, 0) + 10,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            21696264,
                            false,
                            methodName(zero, zero.toInt(), zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds a method name from methodNameBytes; each byte becomes one character.
        private fun methodName(lengthSeed: Byte, valueSeed: Int, offsetSeed: Short): String {
            val source = methodNameBytes
            // The first character code is 109 - 2 * valueSeed, so a valueSeed of 2 gives 105.
            var value = 109 - valueSeed * 2
            val scaled = lengthSeed * 3
            var cursor = offsetSeed * 3 + 4
            // The output length is 1 - 3 * lengthSeed. A lengthSeed of 0 gives one byte, so the
            // loop returns on its first pass without reading source.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff turns negative bytes into codes 128 to 255 rather than
                    // negative characters.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                val next = source[cursor]
                // After the first character, each later one takes exactly one source byte, which
                // is subtracted from the running value.
                cursor++
                value += -next
            }
        }
    }
}
