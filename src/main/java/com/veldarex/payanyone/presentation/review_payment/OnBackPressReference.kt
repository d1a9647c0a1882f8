/*
 * Wraps ReviewPaymentFragment.navigateBack as a zero-argument bound function reference, so
 * invoking it makes the held fragment navigate back. The superclass gets the extension's declaring
 * class plus a name and signature built at construction time by decodeInterned, so the companion's
 * tables must be set before any instance is made; Kotlin initializes the companion when the class
 * loads. decodeText rebuilds text from the shared table decodedChars in stages: mapping each
 * entry, slicing, chained per-character transforms, rotation, reversal and a code shift. Each
 * transform is a static method obtained through MethodCache and called by reflection. Every
 * counter lives in the companion, so all instances share it.
 */
package com.veldarex.payanyone.presentation.review_payment

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import guard.CharCursor
import guard.MethodCache
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Arity 0 matches Function0; the superclass stores the receiver, and navigate reads it back.
 */
internal class OnBackPressReference(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeInterned(intArrayOf(), byteArrayOf(1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0)),
    decodeInterned(intArrayOf(), byteArrayOf()),
    9
), Function0<Any?> {
    companion object {
        /**
         * Byte table read by decodeBytes from index offset*4+4 onward; when it is null,
         * decodeBytes does not seed the first output byte from the mode.
         */
        private val encodedData: ByteArray? = byteArrayOf()
        private const val KEY_SEED = 150
        /**
         * These counters are only ever set to (value + constant) % 128, so they stay within
         * 0..127; only the parity of sums built from them picks branches.
         */
        private var callCounter = 0
        private var callCounterB = 1
        private var altCounterA = 0
        private var altCounterB = 1
        /**
         * Source table for decodeText; when it is non-null, every entry is mapped first, so the
         * slice offsets index the mapped copy rather than this array.
         */
        private var decodedChars: CharArray? = charArrayOf()

        /**
         * Always decodes with reverse set to true and interns the result, so equal decoded names
         * share one String instance.
         */
        private fun decodeInterned(segments: IntArray, flags: ByteArray): String {
            val out = arrayOfNulls<Any>(1)
            decodeText(segments, flags, true, out)
            return (out[0] as String).intern()
        }

        // Decodes an obfuscated string; the per-character transforms are resolved reflectively.
        private fun decodeText(segments: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // The cursor's index is the position shared with the reflective advance call below,
            // which receives the cursor itself.
            val cursor = CharCursor()
            // segments holds four ints in order: slice start, slice length, the amount subtracted
            // from each code at the end, and the rotation step.
            val start = segments[0]
            val length = segments[1]
            val rotation = segments[2]
            val step = segments[3]
            val source = decodedChars
            val limit = if (source != null) {
                val counter = altCounterB
                altCounterA = (counter + 67) % 128
                val converted = CharArray(source.size)
                altCounterA = (counter + 35) % 128
                var i = 0
                while (i < converted.size) {
                    altCounterA = (altCounterB + 57) % 128
                    val charValue = try {
                        val args = arrayOf<Any?>(source[i].code)
                        // Looks the one-argument Int-to-Char mapping up by key; when that yields
                        // null, it is loaded with the given parameter types, then invoked
                        // statically with a null receiver.
                        var method: Any? = MethodCache.get(848394456)
                        if (method == null) {
                            method = MethodCache.load(
                                TextUtils.getOffsetAfter("", 0) + 78,
                                6 - Color.blue(0),
                                (10804 - AndroidCharacter.getMirror('0').code).toChar(),
                                -1929568954,
                                false,
                                decodeBytes(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws in an
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original exception.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    converted[i] = charValue
                    i++
                }
                converted
            } else {
                source
            }
            // Copies table entries start until start + length into a working array; arraycopy
            // throws if that range falls outside the table.
            val temp = CharArray(length)
            System.arraycopy(limit, start, temp, 0, length)
            // With flags, each output char comes from one of two two-argument transforms taking
            // the current char and the previous output char, so every char depends on the one
            // before; without flags the slice passes through unchanged.
            val toggled = if (flags != null) {
                val result = CharArray(length)
                cursor.index = 0
                var previous: Char = 0.toChar()
                while (cursor.index < length) {
                    val counter = altCounterB + 29
                    altCounterA = counter % 128
                    // A flag byte of exactly 1 selects the first transform; any other value
                    // selects the second.
                    if (flags[cursor.index] == 1.toByte()) {
                        val left = cursor.index
                        val current = temp[cursor.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodCache.get(-712647920)
                            if (method == null) {
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                method = MethodCache.load(
                                    484 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    (33513 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar(),
                                    1810480782,
                                    false,
                                    decodeBytes(0, 0, 2),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[left] = charValue
                    } else {
                        val left = cursor.index
                        val current = temp[cursor.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodCache.get(2099920266)
                            if (method == null) {
                                method = MethodCache.load(
                                    72 - TextUtils.indexOf("", ""),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                    (TextUtils.getTrimmedLength("") + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[left] = charValue
                        altCounterB = (altCounterA + 21) % 128
                    }
                    // Carries this output char into the next iteration, where it becomes the
                    // second argument.
                    previous = result[cursor.index]
                    // Advances the cursor to the next character.
                    try {
                        // Nothing else in this loop increments cursor.index, so the loop ends only
                        // because this call moves the cursor forward.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MethodCache.get(541561906)
                        if (method == null) {
                            method = MethodCache.load(
                                460 - View.MeasureSpec.getSize(0),
                                6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 54379).toChar(),
                                -1641287252,
                                false,
                                decodeBytes(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                result
            } else {
                temp
            }
            // A positive step rotates the chars left by step positions; zero or a negative step
            // leaves them as they are.
            val rotated = when {
                step > 0 -> {
                    val counter = altCounterB + 21
                    altCounterA = counter % 128
                    if (counter % 2 != 0) {
                        val buffer = CharArray(length)
                        System.arraycopy(toggled, 0, buffer, 0, length)
                        System.arraycopy(buffer, 0, toggled, length - step, step)
                        System.arraycopy(buffer, step, toggled, 0, length + step)
                        toggled
                    } else {
                        // For example, with length 5 and step 2, "abcde" gives offset 3: "ab" is
                        // copied to positions 3 and 4 and "cde" to positions 0 to 2, giving
                        // "cdeab".
                        val buffer = CharArray(length)
                        System.arraycopy(toggled, 0, buffer, 0, length)
                        val offset = length - step
                        System.arraycopy(buffer, 0, toggled, offset, step)
                        System.arraycopy(buffer, step, toggled, 0, offset)
                        toggled
                    }
                }
                else -> toggled
            }
            // Writes the chars in reverse into a new array, so buffer[i] = rotated[length - 1 -
            // i]; for example, "cdeab" becomes "baedc".
            val reversed = if (reverse) {
                val counter = altCounterB + 29
                altCounterA = counter % 128
                val buffer = CharArray(length)
                var i = 0
                while (true) {
                    cursor.index = i
                    if (cursor.index >= length) {
                        break
                    }
                    buffer[cursor.index] = rotated[length - cursor.index - 1]
                    i = cursor.index + 1
                }
                buffer
            } else {
                rotated
            }
            // When rotation is not positive, the array from the previous stage is used unchanged;
            // when reverse is false, that array is the same one the earlier stages wrote into.
            val final = if (rotation > 0) {
                var i = 0
                while (true) {
                    cursor.index = i
                    if (cursor.index >= length) {
                        break
                    }
                    val counter = altCounterB + 105
                    altCounterA = counter % 128
                    if (counter % 2 != 0) {
                        reversed[cursor.index] = (reversed[cursor.index].code * segments[2]).toChar()
                        i = cursor.index
                        continue
                    }
                    // Subtracts segments[2] from each char code in place; for example, a code of
                    // 100 with segments[2] = 3 becomes 97.
                    reversed[cursor.index] = (reversed[cursor.index].code - segments[2]).toChar()
                    i = cursor.index + 1
                }
                reversed
            } else {
                reversed
            }
            // The result goes back through out[0] because the function returns Unit;
            // decodeInterned reads it from there.
            out[0] = String(final)
        }

        // Builds a name from the encoded byte table by successive subtraction.
        private fun decodeBytes(seed: Byte, offset: Int, mode: Byte): String {
            // Table reading starts at offset*4+4, so each offset step skips four bytes.
            var cursor = offset * 4 + 4
            val input = encodedData
            // The first output byte is 106 minus twice the mode, for example 104 for mode 1; size
            // is 1 - seed*3, so a seed of 0 gives one byte.
            var nextValue = 106 - mode * 2
            val size = 1 - seed * 3
            val output = ByteArray(size)
            var index = 0
            var position = cursor
            // With a table, output[0] is the seed byte, and each later byte is the previous one
            // minus the next table byte; for example, a first byte of 100 and table bytes 3 and 2
            // give 100, 97, 95.
            if (input != null) {
                cursor = nextValue
                index = 1
                output[0] = cursor.toByte()
                if (index == size) {
                    return String(output, Charsets.ISO_8859_1)
                }
                nextValue = input[position].toInt()
            }
            while (true) {
                cursor += -nextValue
                position++
                val slot = index
                index += 1
                output[slot] = cursor.toByte()
                if (index == size) {
                    break
                }
                nextValue = input!![position].toInt()
            }
            // ISO-8859-1 maps each byte to exactly one char in 0..255, so the string length equals
            // size.
            return String(output, Charsets.ISO_8859_1)
        }
    }

    /**
     * Function0 entry point; it runs navigate and returns Unit, which satisfies the Any? result
     * type.
     */
    override fun invoke() {
        val counter = callCounter + 45
        callCounterB = counter % 128
        run {
            navigate()
        }
        val counter2 = callCounterB + 5
        callCounter = counter2 % 128
    }

    /**
     * Casts the bound receiver to ReviewPaymentFragment; the cast throws if the receiver is null
     * or of another type, and then navigateBack never runs.
     */
    fun navigate() {
        val counter = callCounterB + 7
        callCounter = counter % 128
        (this.receiver as ReviewPaymentFragment).navigateBack()
        val counter2 = callCounterB + 13
        callCounter = counter2 % 128
        if (counter2 % 2 != 0) {
            val temp2 = 50 / 0
        }
    }
}
