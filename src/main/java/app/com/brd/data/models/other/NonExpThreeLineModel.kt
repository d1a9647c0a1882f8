/*
 * Holds three strings and gives them value equality, a matching hash and a labelled text form.
 * toString asks decryptString four times for label text, which fills a one-slot array. Each
 * character is built from frameChars at a given offset, then passed with its position, the shared
 * seed and a per-call key through methods found by number via MethodLookup. The results are joined
 * with type, title and value. The companion's init must set frameChars and seed before any
 * decryptString call.
 */
package app.com.brd.data.models.other

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Model holding a type, a title and a value.
 */
data class NonExpThreeLineModel(
    val type: String,
    val title: String,
    val value: String
) {
    /**
     * Each label comes from an offset, a key char and a length that are worked out from platform
     * calls, so the call itself carries no literal values; all four pieces are interned before
     * joining.
     */
    override fun toString(): String {
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val prefix = arrayOfNulls<Any>(1)
        decryptString(
            Process.getGidForName("") + 1,
            ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar(),
            26 - Color.green(0),
            prefix
        )
        val titleLabel = arrayOfNulls<Any>(1)
        decryptString(
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 26,
            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
            56 - AndroidCharacter.getMirror('0').code,
            titleLabel
        )
        val valueLabel = arrayOfNulls<Any>(1)
        decryptString(
            34 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            (TextUtils.indexOf("", '0', 0, 0) + 10828).toChar(),
            8 - KeyEvent.keyCodeFromString(""),
            valueLabel
        )
        val suffix = arrayOfNulls<Any>(1)
        decryptString(
            TextUtils.getTrimmedLength("") + 42,
            (Color.blue(0) + 65273).toChar(),
            -ImageFormat.getBitsPerPixel(0),
            suffix
        )
        // The casts rely on decryptString having stored a String in slot 0, since it either does
        // so or throws.
        return StringBuilder((prefix[0] as String).intern())
            .append(type)
            .append((titleLabel[0] as String).intern())
            .append(title)
            .append((valueLabel[0] as String).intern())
            .append(value)
            .append((suffix[0] as String).intern())
            .toString()
    }

    /**
     * Follows the 31-multiplier scheme, giving 961 * type + 31 * title + value in hash terms; with
     * hashes 1, 2 and 3 that is 961 + 62 + 3 = 1026.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * Checks all three fields, the same ones hashCode uses, so equal models always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NonExpThreeLineModel) return false
        val that = other
        if (this.type != that.type) return false
        if (this.title != that.title) return false
        if (this.value != that.value) return false
        return true
    }

    companion object {
        private val key = 0x54
        private var frameChars: CharArray? = null
        /**
         * Shared by every decryptString call and passed unchanged into the mixing method for each
         * character.
         */
        private var seed: Long = 0
        private val encodedBytes = byteArrayOf()

        /**
         * Runs once when the companion loads, before toString can reach decryptString, which
         * dereferences frameChars with !!.
         */
        init {
            seed = 2040129917338364359L
            frameChars = CharArray(0)
        }

        /**
         * Builds length = 1 - s * 3 bytes, starting at c * 2 + 105 and subtracting one
         * encodedBytes entry per further byte. With s = 0 the length is 1, so it returns after the
         * first byte and never reads the array.
         */
        private fun decodeEncoded(b: Byte, s: Short, c: Byte): String {
            val bytes = encodedBytes
            var position = b + 4
            val length = 1 - s * 3
            var current = c * 2 + 105
            val result = ByteArray(length)
            var counter = 0
            while (true) {
                position++
                val next = counter + 1
                result[counter] = current.toByte()
                // The check comes after the store so the last byte is written before returning,
                // and no read past the final byte occurs.
                if (next == length) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
                }
                current -= bytes[position]
                counter = next
            }
        }

        /**
         * Works in two passes: first each source char is turned into a Long, then each Long is cut
         * down to a char. The result goes into out[0] instead of being returned.
         */
        private fun decryptString(offset: Int, cipherKey: Char, length: Int, out: Array<Any?>) {
            try {
                val counter = IntHolder()
                val values = LongArray(length)
                counter.index = 0
                // Only the reflected call at the end of the body changes counter.index, so this
                // loop ends only if that call raises it.
                while (counter.index < length) {
                    val position = counter.index
                    // An offset plus length beyond frameChars throws an index error, which the
                    // catch rethrows as is.
                    val sourceChar = frameChars!![offset + position]
                    // The method is looked up by number, and resolve is tried only when find
                    // returns null.
                    var charMethod = MethodLookup.find(-723015336)
                    if (charMethod == null) {
                        charMethod = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0') + 113,
                            6 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                            1787546822,
                            false,
                            decodeEncoded(-1, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    // Method.invoke on a static target gets null as receiver, and the primitive
                    // Long result is boxed, so the cast to Long unboxes it.
                    val charValue = (charMethod as Method).invoke(null, sourceChar.code) as Long
                    val seedVal = seed
                    var mixMethod = MethodLookup.find(-1106379734)
                    if (mixMethod == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        mixMethod = MethodLookup.resolve(
                            ExpandableListView.getPackedPositionType(0L) + 535,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            6396340,
                            false,
                            decodeEncoded(-1, 0, 1),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    // Each value depends on the char, its index, the seed and the key, so the same
                    // char at different positions can give different results.
                    values[position] = (mixMethod as Method).invoke(
                        null, charValue, position.toLong(), seedVal, cipherKey.code
                    ) as Long
                    // Advances the counter
                    var advanceMethod = MethodLookup.find(-1087935850)
                    if (advanceMethod == null) {
                        advanceMethod = MethodLookup.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 414,
                            10 - (Process.myPid() shr 22),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            21696264,
                            false,
                            decodeEncoded(-1, 0, 2),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, counter, counter)
                }
                // The counter is reset so the second pass starts again at index 0.
                val result = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    // Only the low 16 bits survive: 65601 becomes the Int 65601 and then char code
                    // 65.
                    result[counter.index] = values[counter.index].toInt().toChar()
                    var advanceMethod = MethodLookup.find(-1087935850)
                    if (advanceMethod == null) {
                        advanceMethod = MethodLookup.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 414,
                            TextUtils.getTrimmedLength("") + 10,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            21696264,
                            false,
                            decodeEncoded(-1, 0, 2),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, counter, counter)
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Method.invoke wraps a target's exception in InvocationTargetException, so the
                // cause is thrown when present, which surfaces the target's own error.
                throw e.cause ?: e
            }
        }
    }
}
