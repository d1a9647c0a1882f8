/*
 * Provides a zero-argument function object bound to a YouProtectPlansFragment; invoking it makes
 * the fragment navigate back. The superclass gets a class looked up by name and two strings that
 * decodeString builds when the reference is constructed. decodeString walks the data one character
 * at a time, using a shared CharIntHolder as its loop index. Four static methods, fetched through
 * MethodLookup, read and update that holder to pick table and key slots and to produce characters.
 * decodeName builds method names from keyBytes, and the companion counters are kept modulo 128 on
 * each pass.
 */
package app.com.brd.ui.payment.banca.protectplans

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.math.sign
import app.reflect.CharIntHolder
import reflect.MethodLookup

internal class YouProtectPlansFragmentOnViewCreated21(
    receiver: Any?,
) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeString(
        charArrayOf(),
        charArrayOf(),
        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
        -1 - KeyEvent.getModifierMetaStateMask().toByte(),
        charArrayOf(),
    ).intern(),
    decodeString(
        charArrayOf(),
        charArrayOf(),
        (64984 - SystemClock.elapsedRealtime().sign).toChar(),
        TextUtils.indexOf("", '0', 0) + 1,
        charArrayOf(),
    ).intern(),
    9,
), () -> Any? {
    override fun invoke() {
        // With stepSize at its initial 1, entryStep is 94, so boundaryCounter becomes 94.
        val entryStep = stepSize + 93
        boundaryCounter = entryStep % 128
        goBack()
        // With stepSize 1, exitStep is 6, which is even, so the branch below is not entered.
        val exitStep = stepSize + 5
        boundaryCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            // throws ArithmeticException when reached
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 60 / 0
        }
    }

    fun goBack() {
        // With stepSize 1, step is 36 and parity is 0, so the cast-and-navigate runs and nothing
        // is thrown afterwards.
        val step = stepSize + 35
        boundaryCounter = step % 128
        val parity = step % 2
        (receiver as YouProtectPlansFragment).navigateBack()
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val keyBytes = byteArrayOf()
        private const val tableSize = 143
        private var cursorA = 0
        private var cursorB = 1
        private var boundaryCounter = 0
        private var stepSize = 1

        /**
         * secretLong, secretInt and secretChar are each XORed with the same 64-bit constant in
         * decodeString's output step, and the result is folded into every output character.
         */
        private var secretLong: Long = 4970463725918451325L
        private var secretInt: Int = -1873447299
        private var secretChar = '\u691b'

        // Decodes an obfuscated string with the help of reflectively resolved mixing methods.
        private fun decodeString(
            key: CharArray,
            data: CharArray,
            keyMask: Char,
            offset: Int,
            table: CharArray,
        ): String {
            // The holder carries the loop index in field and a character in charField, so the
            // reflectively called methods can read and update both between steps.
            val charIntHolder = CharIntHolder()
            // The key and table are copied so the edits below never change the caller's arrays.
            val keyCopy = key.copyOf()
            val tableCopy = table.copyOf()
            // Only the first key char and the third table char are adjusted, by keyMask and
            // offset, before the loop starts.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val result = CharArray(data.size)
            charIntHolder.field = 0
            while (charIntHolder.field < data.size) {
                val loopStep = cursorA + 29
                cursorB = loopStep % 128

                val tableIndex: Int = try {
                    // The cached Method for this id is used when present; resolve is called only
                    // on a miss.
                    val lookup = MethodLookup.cached(-616750766) ?: run {
                        val first = (-keyBytes[0]).toByte()
                        val second = (first + 1).toByte()
                        MethodLookup.resolve(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 362,
                            6 - TextUtils.indexOf("", ""),
                            ((ViewConfiguration.getTouchSlop() shr 8) + 48927).toChar(),
                            1699824844,
                            false,
                            decodeName(first.toInt(), second.toShort(), second),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (lookup as Method).invoke(null, charIntHolder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the real exception, falling back to e when there is
                    // none.
                    throw e.cause ?: e
                }

                val keyIndex: Int = try {
                    val lookup = MethodLookup.cached(-2127209001) ?: MethodLookup.resolve(
                        60 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        TextUtils.lastIndexOf("", '0') + 7,
                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 43249).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java),
                    )
                    (lookup as Method).invoke(null, charIntHolder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The key slot cycles through the first four key chars. For example, field 5 reads
                // keyCopy[1].
                val mixedKey = keyCopy[charIntHolder.field % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // This call's return value is discarded. Its effect is seen through the holder,
                // whose charField is read a few lines below.
                try {
                    val lookup = MethodLookup.cached(1900689338) ?: run {
                        val first = keyBytes[0]
                        val negated = (-first).toByte()
                        MethodLookup.resolve(
                            View.getDefaultSize(0, 0) + 374,
                            android.os.Process.getGidForName("") + 7,
                            (KeyEvent.normalizeMetaState(0) + 58976).toChar(),
                            -819572188,
                            false,
                            decodeName(negated.toInt(), (negated.toInt() and 0xe).toShort(), (first - 1).toByte()),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                            ),
                        )
                    }
                    (lookup as Method).invoke(null, charIntHolder, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val mixedKey2 = keyCopy[keyIndex].code * 32718
                val tableChar2 = tableCopy[tableIndex]
                val mixedChar: Char = try {
                    val lookup = MethodLookup.cached(622277679) ?: run {
                        val first = keyBytes[0]
                        val negated = (-first).toByte()
                        MethodLookup.resolve(
                            448 - TextUtils.getOffsetBefore("", 0),
                            6 - Color.alpha(0),
                            (59491 - Color.red(0)).toChar(),
                            -1686416975,
                            false,
                            decodeName(negated.toInt(), (negated.toInt() and 0xd).toShort(), (first - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                        )
                    }
                    (lookup as Method).invoke(null, mixedKey2, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The mixed char overwrites the table slot at keyIndex, and charField replaces the
                // key slot at keyIndex. Later iterations therefore see updated key and table
                // contents.
                tableCopy[keyIndex] = mixedChar
                keyCopy[keyIndex] = charIntHolder.charField
                // The output char is the data char XOR the current key char, XOR a fixed mask
                // built from the three secret fields. Only the low 16 bits survive the toChar
                // below.
                val mixed = (data[charIntHolder.field].code xor keyCopy[keyIndex].code).toLong() xor
                    (secretLong xor 0x44faa26c9055767dL) xor
                    (secretInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (secretChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                result[charIntHolder.field] = mixed.toInt().toChar()
                charIntHolder.field++
            }
            // cursorA is refreshed from cursorB once per call, after the loop, keeping it in
            // 0..127.
            val exitStep = cursorB + 109
            cursorA = exitStep % 128
            return String(result)
        }

        // Builds a name from the key table, one byte per step.
        private fun decodeName(start: Int, length: Short, seed: Byte): String {
            // The first byte is 122 - 4 × length, and each later byte subtracts one keyBytes entry
            // from the running value.
            var value = 122 - length * 4
            val count = seed * 2
            val table: ByteArray? = keyBytes
            var position = start + 4
            // The output length is 1 - 2 × seed. For example, seed -1 gives count -2 and a 3-byte
            // array, filled at indices 0 through 2.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            val index0: Int
            // When the table is null, the starting value becomes last - position instead of the
            // length-based value.
            if (table == null) {
                index0 = 0
                value = -position + last
            } else {
                index0 = 0
            }
            var index = index0
            while (true) {
                // position is advanced before each write, so the first subtraction reads
                // keyBytes[start + 5].
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Bytes map one-to-one to characters under ISO_8859_1, so the string length
                    // equals the array length.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = -table!![position] + value
            }
        }
    }
}
