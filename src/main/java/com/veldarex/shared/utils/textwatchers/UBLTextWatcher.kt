/*
 * Cleans the text of an editable field after every change. Code points outside an allowed set, or
 * inside listed emoji ranges, are dropped, and leading whitespace is trimmed. A regex replacement,
 * a length cap and a trailing-suffix rule follow, and the text can then be uppercased. The allowed
 * set, the pattern, the replacement and both suffix strings are built at run time by decodeChars.
 * decodeChars pairs characters through a table whose entries and row width come from reflectively
 * resolved methods, then XORs every char with a constant. afterTextChanged guards itself with
 * isUpdating, because writing back into the Editable fires the watcher again.
 */
package com.veldarex.shared.utils.textwatchers

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method
import java.util.Locale
import kotlin.math.sign
import kotlin.text.Regex

/**
 * The defaults cap input at 30 characters, filter against a decoded allowed set, keep the case as
 * typed and apply the character limit.
 */
class UBLTextWatcher(
    private val maxLength: Int = 30,
    private val allowedChars: String = run {
        /**
         * The seed passed to decodeChars is 80 minus the sign of the device's maximum volume, so a
         * positive maximum gives 79.
         */
        val maxVolume = AudioTrack.getMaxVolume()
        val output = arrayOfNulls<Any>(1)
        decodeChars(
            charArrayOf(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 63,
            (80 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte(),
            output
        )
        /**
         * decodeChars returns its result through the single-slot array, so the slot is read back
         * and cast once when the class is built.
         */
        output[0] as String
    },
    private val shouldLimitCharacters: Boolean = true,
    private val allCaps: Boolean = false
) : TextWatcher {

    // Set while this watcher rewrites the Editable, so the nested callback that the rewrite
    // triggers returns at once.
    private var isUpdating = false


    // No-op; all filtering happens in afterTextChanged, once the edit has been applied.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable, or a re-entrant call caused by our own replace, leaves the text
        // untouched.
        if (isUpdating || s == null) return
        isUpdating = true

        val currentText = s.toString()
        // The loop walks by code point rather than by char so that a surrogate pair is kept or
        // dropped as a unit; Character.charCount gives 2 for supplementary code points. Leading
        // whitespace is removed once filtering is done.
        val filteredText = buildString {
            var i = 0
            while (i < currentText.length) {
                val codePoint = currentText.codePointAt(i)
                val charCount = Character.charCount(codePoint)
                // A code point survives only if limiting is off or its char form is in
                // allowedChars, and it must also fall outside the emoji ranges. toChar keeps only
                // the low 16 bits, so a supplementary code point is tested by that value.
                if ((!shouldLimitCharacters || codePoint.toChar() in allowedChars) && !isEmojiCodePoint(codePoint)) {
                    appendCodePoint(codePoint)
                }
                i += charCount
            }
        }.trimStart()

        val elapsedCpuTime = Process.getElapsedCpuTime()
        // complexToFloat(0) is 0, so the sign term adds nothing and the seed works out to 75.
        val complexToFloat = TypedValue.complexToFloat(0)
        val pattern = arrayOfNulls<Any>(1)
        decodeChars(
            charArrayOf(),
            elapsedCpuTime.sign + 2,
            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 75).toByte(),
            pattern
        )
        // The pattern is decoded and compiled again on every edit rather than cached.
        val regex = Regex(pattern[0] as String)
        val replacement = arrayOfNulls<Any>(1)
        decodeChars(
            charArrayOf('\u35e1'),
            ExpandableListView.getPackedPositionGroup(0L) + 1,
            (40 - Process.getElapsedCpuTime().sign).toByte(),
            replacement
        )

        // The replacement comes before truncation, so the cap applies to the replaced text; with
        // maxLength 30, a 35-char result keeps its first 30 chars.
        val sanitizedText = filteredText
            .replace(regex, replacement[0] as String)
            .let { if (it.length > maxLength) it.take(maxLength) else it }

        val suffix = arrayOfNulls<Any>(1)
        decodeChars(
            charArrayOf('\u3615', '\u3615'),
            2 - (ViewConfiguration.getTouchSlop() shr 8),
            (Color.argb(0, 0, 0, 0) + 91).toByte(),
            suffix
        )
        // When the text ends with the decoded suffix, trailing whitespace is trimmed and a second
        // decoded string is appended; otherwise the text passes through unchanged.
        val finalText =
            if (sanitizedText.endsWith(suffix[0] as String)) {
                val appendedSuffix = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf('\u35e1'),
                    1 - TextUtils.getTrimmedLength(""),
                    (ExpandableListView.getPackedPositionType(0L) + 39).toByte(),
                    appendedSuffix
                )
                "${sanitizedText.trimEnd()}${appendedSuffix[0] as String}"
            } else sanitizedText

        // Locale.ROOT keeps uppercasing independent of the device language, such as Turkish dotted
        // and dotless i.
        val resultText = if (allCaps) finalText.uppercase(Locale.ROOT) else finalText

        // The Editable is written only when the result differs, which avoids an extra round of
        // change callbacks.
        if (resultText != currentText) {
            // Replacing the whole range fires afterTextChanged again, and that call returns at the
            // isUpdating check.
            s.replace(0, s.length, resultText)
        }
        isUpdating = false
    }

    // All ranges are inclusive, and variation selectors are stripped along with the emoji base
    // characters.
    fun isEmojiCodePoint(codePoint: Int): Boolean {
        return (
                codePoint in 0x1F600..0x1F64F || // Emoticons
                        codePoint in 0x1F300..0x1F5FF || // Miscellaneous Symbols and Pictographs
                        codePoint in 0x1F680..0x1F6FF || // Transport and Map Symbols
                        codePoint in 0x2600..0x26FF || // Miscellaneous Symbols
                        codePoint in 0x2700..0x27BF || // Dingbats
                        codePoint in 0x1F900..0x1F9FF || // Supplemental Symbols and Pictographs
                        codePoint in 0x1F1E6..0x1F1FF || // Flags
                        codePoint in 0xFE00..0xFE0F   // Variation Selectors
                )
    }

    companion object {
        /**
         * decodeString reads running deltas from encodedBytes, and decodeChars maps every entry of
         * decodeTable before using it as the substitution table.
         */
        private val encodedBytes = byteArrayOf()
        private var decodeTable = charArrayOf()

        /**
         * Builds a byte sequence that starts at subtract + 117; each later byte adds the next
         * delta from encodedBytes, starting at offset 4 - step * 4. The length is code * 3 + 1:
         * code 1 gives four bytes, made of the start value and three running sums. Code 0 yields a
         * single char and reads no deltas.
         */
        private fun decodeString(code: Short, subtract: Byte, step: Short): String {
            var value = subtract + 117
            val encoded = encodedBytes
            val limit = code * 3 + 1
            var encodedOffset = 4 - step * 4
            val decoded = ByteArray(limit)
            var i = 0
            while (true) {
                decoded[i] = value.toByte()
                // Each byte becomes one char with a zero high byte
                if (++i == decoded.size) return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xFF).toChar() })
                value += encoded[encodedOffset]
                encodedOffset++
            }
        }

        /**
         * Its mapped char code, obtained in decodeChars, becomes the row width of the table.
         */
        private var decodeMarker = 0Xcff.toChar()

        /**
         * Decodes length chars of source with a seed and stores the String in output[0]. The table
         * is mapped first and the width derived from decodeMarker, then characters are processed
         * in pairs. Identical pairs and an odd last char are shifted by seed, while unequal pairs
         * go through one of three table cases. Every char is XORed with 0x359a at the end.
         */
        private fun decodeChars(
            source: CharArray,
            length: Int,
            seed: Byte,
            output: Array<Any?>
        ) {
            // Holds the current index, the pair's chars and their rows and columns, and is handed
            // to the reflective helpers below together with width.
            val state = ParsedFields()
            var table = decodeTable
            // Every table entry is mapped through a reflectively resolved method before use
            val mappedTable = CharArray(table.size)
            for (i in table.indices) {
                mappedTable[i] = try {
                    // The method is looked up by a numeric key first and resolved only on a miss;
                    // it is then invoked statically with a char code and returns a Char.
                    var method: Any? = MethodLookup.findCached(1367257159)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodLookup.resolve(
                            321 - elapsedRealtime.sign,
                            Color.alpha(0) + 6,
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 3213).toChar(),
                            -283978279,
                            false,
                            decodeString(0, 2, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
            }
            table = mappedTable

            val marker = decodeMarker
            // Row width of the substitution table
            val width = try {
                var method: Any? = MethodLookup.findCached(1367257159)
                if (method == null) {
                    method = MethodLookup.resolve(
                        320 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        6 - View.MeasureSpec.getMode(0),
                        (3212 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        -283978279,
                        false,
                        decodeString(0, 2, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                ((method as Method).invoke(null, marker.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)

            val pairedLength: Int
            // For an odd length, the last char has no partner and is only shifted by seed; for
            // length 5, pairedLength is 4 and result[4] becomes source[4] - seed.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (source[pairedLength].code - seed).toChar()
            } else {
                pairedLength = length
            }

            // Characters are decoded in pairs through the table
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.firstChar = source[state.index]
                    state.secondChar = source[state.index + 1]
                    // Two equal chars skip the table and are each shifted by seed.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - seed).toChar()
                        result[state.index + 1] = (state.secondChar.code - seed).toChar()
                    } else {
                        // The helper gets state and width, and its return value is compared with
                        // state.secondColumn to pick one of the three table cases.
                        val column = try {
                            var method: Any? = MethodLookup.findCached(-171403031)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    TextUtils.getOffsetAfter("", 0) + 112,
                                    6 - Drawable.resolveOpacity(0, 0),
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    1269103991,
                                    false,
                                    decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width,
                                state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the columns match, a second helper gives the first index, while the
                        // second is computed directly as row * width + column.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                var method: Any? = MethodLookup.findCached(-269196218)
                                if (method == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    method = MethodLookup.resolve(
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 301,
                                        6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                        (ViewConfiguration.getGlobalActionKeyTimeout().sign + 17105).toChar(),
                                        1368916440,
                                        false,
                                        decodeString(0, 3, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state, width, width, state,
                                    width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // When the rows match, each column moves one step left with
                            // wraparound; with width 5, column 0 becomes (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise the two chars swap columns; with width 5, rows 1 and 3 and
                            // columns 2 and 4 give indices 1*5+4 = 9 and 3*5+2 = 17.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }

            for (i in 0 until length) {
                // The XOR applies to every position, including seed-shifted chars and the odd
                // tail, so it is the last step of each decode.
                result[i] = (result[i].code xor 0x359a).toChar()
            }

            output[0] = String(result)
        }
    }
}
