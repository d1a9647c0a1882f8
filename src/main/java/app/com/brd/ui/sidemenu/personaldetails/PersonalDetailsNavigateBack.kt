/*
 * Provides a zero-argument callable that, when invoked, runs the navigateBack extension on a
 * PersonalDetailsFragment held as the bound receiver. The base function-reference metadata (owner
 * class, function name and signature) is supplied at construction. The name and signature come
 * from decryptWithOffset in the companion object. That routine resolves helper methods through
 * MethodLookup, reuses them by integer id, and applies a pairwise table substitution followed by
 * an XOR pass. Counters in the companion object change on every call and are shared by all
 * instances, so which branches run depends on the order of earlier calls.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Passes arity 0, the bound receiver and flag value 9 to the base class. The owner class is loaded
 * by name, so construction throws if Class.forName cannot find it.
 */
internal class PersonalDetailsNavigateBack(
    receiver: Any?
) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeFunctionName(),
    decodeSignature(),
    9
), () -> Any? {

    /**
     * Advances counterA from counterB, delegates to invokeNavigateBack, then advances counterB
     * from counterA. Each update is taken modulo 128; for example, counterB 100 gives (100 + 75) %
     * 128 = 47.
     */
    override fun invoke() {
        val step = counterB + 75
        counterA = step % 128
        invokeNavigateBack()
        val nextStep = counterA + 41
        counterB = nextStep % 128
    }

    /**
     * Performs the actual call. The bound receiver must be a PersonalDetailsFragment; a null or
     * differently typed receiver makes the cast throw before navigateBack runs.
     */
    fun invokeNavigateBack() {
        val step = counterA + 35
        counterB = step % 128
        (receiver as PersonalDetailsFragment).navigateBack()
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {

        /**
         * Source bytes read by decryptString; it is not null, so decryptString skips its null
         * branch.
         */
        private val emptyBytes = byteArrayOf()

        private val encodedLength = 92

        /**
         * rotationA and nextStepIndex are kept in 0..127 by the modulo updates in
         * decryptWithOffset, and their parity chooses which branch its loops take.
         */
        private var rotationA = 0

        private var nextStepIndex = 1

        /**
         * counterA and counterB are advanced in turn by invoke and invokeNavigateBack, each kept
         * below 128.
         */
        private var counterA = 0

        private var counterB = 1

        /**
         * Substitution table. When it is non-null, decryptWithOffset maps every entry through a
         * resolved helper before looking entries up by row * width + column.
         */
        private var encodedChars: CharArray? = charArrayOf()

        /**
         * Passed through the same helper as the table entries to yield the table width.
         */
        private var decodedSeed = '\u0cf0'

        /**
         * Color.argb with all-zero components is 0, so the requested length is 12. The key byte is
         * 125 plus the key repeat timeout shifted right by 16 bits.
         */
        private fun decodeFunctionName(): String {
            val encoded = charArrayOf()
            val length = 12 - Color.argb(0, 0, 0, 0)
            val keyByte = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 125).toByte()
            val result = arrayOfNulls<Any>(1)
            decryptWithOffset(encoded, length, keyByte, result)
            // Interning makes equal decoded names share one String instance.
            return (result[0] as String).intern()
        }

        /**
         * Length is 70 plus the key repeat timeout shifted right by 16 bits. The key byte is 99
         * plus the sign of elapsed realtime: a positive clock gives 100, zero gives 99 and a
         * negative value gives 98.
         */
        private fun decodeSignature(): String {
            val encoded = charArrayOf()
            val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 70
            val realtime = SystemClock.elapsedRealtimeNanos()
            val keyByte = ((if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 99).toByte()
            val result = arrayOfNulls<Any>(1)
            decryptWithOffset(encoded, length, keyByte, result)
            return (result[0] as String).intern()
        }

        // Decodes a string by pairwise table substitution followed by an XOR pass; the table and
        // its width come from methods resolved at runtime.
        private fun decryptWithOffset(encoded: CharArray, length: Int, keyByte: Byte, result: Array<Any?>) {
            try {
                val state = ParsedFields()
                // Works on a local reference so the mapped table replaces it only for this call
                // and never overwrites encodedChars.
                var alphabet = encodedChars
                if (alphabet != null) {
                    val step = nextStepIndex + 1
                    rotationA = step % 128
                    val size = alphabet.size
                    val mapped = CharArray(size)
                    var index = 0
                    while (index < size) {
                        val innerStep = rotationA + 119
                        nextStepIndex = innerStep % 128
                        if (innerStep % 2 == 0) {
                            val args = arrayOf<Any?>(alphabet[index].code)
                            // The helper is cached under one id, and resolution with the computed
                            // arguments happens only when the cache has no entry.
                            var method = MethodLookup.cachedMethod(1367257159)
                            if (method == null) {
                                val cpuTime = Process.getElapsedCpuTime()
                                val first = 321 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                                val second = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6
                                val key = (TextUtils.getOffsetAfter("", 0) + 3213).toChar()
                                val start: Byte = 2
                                val count = (start - 2).toByte()
                                method = MethodLookup.resolveMethod(first, second, key, -283978279, false,
                                        decryptString(start.toShort(), count, (count - 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            // Reflection returns a boxed value, which is cast back to Char for the
                            // mapped table.
                            mapped[index] = (method as Method).invoke(null, *args) as Char
                            continue
                        }
                        val args = arrayOf<Any?>(alphabet[index].code)
                        var method = MethodLookup.cachedMethod(1367257159)
                        if (method == null) {
                            val scale = TypedValue.complexToFloat(0)
                            val first = 320 - (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1)
                            val second = (Process.myTid() shr 22) + 6
                            val key = (TextUtils.indexOf("", '0') + 3214).toChar()
                            val start: Byte = 2
                            val count = (start - 2).toByte()
                            method = MethodLookup.resolveMethod(first, second, key, -283978279, false,
                                    decryptString(start.toShort(), count, (count - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.java))
                        }
                        mapped[index] = (method as Method).invoke(null, *args) as Char
                        // In this branch each entry is mapped and the index then moves to the next
                        // entry.
                        index++
                    }
                    alphabet = mapped
                }

                // The seed goes through the same helper as the table entries; the char it returns
                // sets the width.
                val seedArgs = arrayOf<Any?>(decodedSeed.code)
                var seedMethod = MethodLookup.cachedMethod(1367257159)
                if (seedMethod == null) {
                    val realtime = SystemClock.elapsedRealtimeNanos()
                    val first = 321 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
                    val friction = ViewConfiguration.getScrollFriction()
                    val second = 7 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                    val key = (3212 - Process.getGidForName("")).toChar()
                    val start: Byte = 2
                    val count = (start - 2).toByte()
                    seedMethod = MethodLookup.resolveMethod(first, second, key, -283978279, false,
                            decryptString(start.toShort(), count, (count - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java))
                }
                // The width is the code of the returned char, so indexes are counted in table
                // entries. For example, width 9, row 2 and column 3 address entry 21.
                val width = ((seedMethod as Method).invoke(null, *seedArgs) as Char).code

                val decrypted = CharArray(length)
                val evenLength: Int
                // Odd-length input: the last char is only shifted by the key
                if (length % 2 != 0) {
                    evenLength = length - 1
                    decrypted[evenLength] = encoded[evenLength] - keyByte.toInt()
                } else {
                    evenLength = length
                }

                // Pairs are processed two chars at a time up to evenLength. The state object
                // carries the position, both chars and their rows and columns between helper
                // calls.
                if (evenLength > 1) {
                    state.position = 0
                    while (state.position < evenLength) {
                        val step = rotationA + 1
                        nextStepIndex = step % 128
                        if (step % 2 == 0) {
                            state.firstChar = encoded[state.position]
                            state.secondChar = encoded[state.position]
                        } else {
                            state.firstChar = encoded[state.position]
                            state.secondChar = encoded[state.position + 1]
                        }
                        // When both chars of a pair are identical, the table is bypassed and each
                        // char is only shifted down by keyByte.
                        if (state.firstChar == state.secondChar) {
                            decrypted[state.position] = state.firstChar - keyByte.toInt()
                            decrypted[state.position + 1] = state.secondChar - keyByte.toInt()
                        } else {
                            // The column helper receives the state and width. It returns a column
                            // that is compared with state.secondColumn to pick one of three cases.
                            val columnArgs = arrayOf<Any?>(state, state, width, state, state, width,
                                    state, state, width, state, state, width, state)
                            var columnMethod = MethodLookup.cachedMethod(-171403031)
                            if (columnMethod == null) {
                                val first = 112 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val second = 6 - TextUtils.getOffsetBefore("", 0)
                                val key = View.combineMeasuredStates(0, 0).toChar()
                                val start: Byte = 0
                                val count: Byte = start
                                columnMethod = MethodLookup.resolveMethod(first, second, key, 1269103991, false,
                                        decryptString(start.toShort(), count, (count - 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                                Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                                Int::class.java, Any::class.java))
                            }
                            val column = (columnMethod as Method).invoke(null, *columnArgs) as Int

                            // Matching column: the first char's index comes from the shift helper,
                            // while the second char uses its own row and column unchanged.
                            if (column == state.secondColumn) {
                                val shiftArgs = arrayOf<Any?>(state, state, width, width, state, state,
                                        width, width, state, width, state)
                                var shiftMethod = MethodLookup.cachedMethod(-269196218)
                                if (shiftMethod == null) {
                                    val first = 302 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                    val second = View.resolveSizeAndState(0, 0, 0) + 6
                                    val key = (17106 - Color.green(0)).toChar()
                                    val start: Byte = 3
                                    val count = (start - 3).toByte()
                                    shiftMethod = MethodLookup.resolveMethod(first, second, key, 1368916440, false,
                                            decryptString(start.toShort(), count, (count - 1).toByte().toShort()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                    Int::class.java, Any::class.java, Any::class.java,
                                                    Int::class.java, Int::class.java, Any::class.java,
                                                    Int::class.java, Any::class.java))
                                }
                                val shiftedIndex = (shiftMethod as Method).invoke(null, *shiftArgs) as Int
                                val secondIndex = state.secondRow * width + state.secondColumn
                                decrypted[state.position] = alphabet!![shiftedIndex]
                                decrypted[state.position + 1] = alphabet[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                val rowStep = nextStepIndex + 41
                                rotationA = rowStep % 128
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (state.secondColumn + width - 1) % width
                                val firstIndex = state.firstRow * width + state.firstColumn
                                val secondIndex = state.secondRow * width + state.secondColumn
                                decrypted[state.position] = alphabet!![firstIndex]
                                decrypted[state.position + 1] = alphabet[secondIndex]
                            } else {
                                // Different row and column: each char keeps its own row and takes
                                // the other char's column, swapping the corners of the rectangle
                                // they span.
                                val firstIndex = state.firstRow * width + state.secondColumn
                                val secondIndex = state.secondRow * width + state.firstColumn
                                decrypted[state.position] = alphabet!![firstIndex]
                                decrypted[state.position + 1] = alphabet[secondIndex]
                            }
                        }
                        // Moves past the pair just written, whichever case produced it.
                        state.position += 2
                    }
                }

                // The final pass XORs the decoded chars. The counter's parity picks the mask and
                // whether the index moves by 1 or by 26.
                var index = 0
                while (index < length) {
                    val step = rotationA + 71
                    nextStepIndex = step % 128
                    if (step % 2 == 0) {
                        decrypted[index] = (decrypted[index].code xor 0x64bf).toChar()
                        index += 26
                        continue
                    }
                    decrypted[index] = (decrypted[index].code xor 0x359a).toChar()
                    index++
                }
                // The text is returned through the first slot of the caller's array.
                result[0] = String(decrypted)
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in an InvocationTargetException;
                // rethrowing its cause passes the original error to the caller.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a byte string of 1 - 3 * count bytes, starting from the value start + 117. Every
         * caller passes count 0, so the loop writes one byte and returns; for example, start 2
         * yields a single byte of value 119.
         */
        private fun decryptString(start: Short, count: Byte, offset: Short): String {
            val tripled = count * 3
            val bytes: ByteArray? = emptyBytes
            var source = offset + 4
            var value = start + 117
            val decoded = ByteArray(1 - tripled)
            val last = 0 - tripled
            var index = -1
            if (bytes == null) {
                value += source
                index = -1
            }
            while (true) {
                index++
                source++
                decoded[index] = value.toByte()
                if (index == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to a
                    // char with a zero high byte.
                    return java.lang.String(decoded, 0).toString()
                }
                // Each later byte adds the next table entry to the running value.
                value = bytes!![source] + value
            }
        }
    }
}
