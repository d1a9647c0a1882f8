/*
 * Reformats the text typed into an editable by removing every occurrence of a separator string and
 * reinserting it after the fifth and twelfth characters, then hands the separator-free text to the
 * callback. The separator is rebuilt on every afterTextChanged call by decode, which reads the
 * companion's one-char table and key. Each table char and the key are first converted through
 * static methods that MethodLookup resolves and caches by id. decode then runs a pairwise
 * substitution over that table, treated as rows of keyValue columns, and XORs every result char.
 * isFormatting keeps the watcher from reacting to its own rewrite.
 */
package com.veldarex.shared.utils.textwatchers

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.ViewConfiguration
import runtime.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

class CNICTextWatcher(
    private val callback: (String) -> Unit
) : TextWatcher {

    /**
     * Set only while this watcher rewrites the editable; editable.replace triggers
     * afterTextChanged again, and the flag turns that nested call into a no-op.
     */
    private var isFormatting = false

    override fun afterTextChanged(editable: Editable?) {
        val decoded = arrayOfNulls<Any>(1)
        // The length argument evaluates to 1 because green of colour 0 is 0, so the single input
        // char yields a one-char string placed in decoded[0].
        decode(charArrayOf('\u3601'), 1 - Color.green(0), (TextUtils.indexOf("", "", 0, 0) + 74).toByte(), decoded)
        // decode builds a new string on every call, and intern returns the pooled instance with
        // equal contents.
        val separator: String = (decoded[0] as String).intern()

        if (!isFormatting && editable != null) {
            // All separators are stripped first, so each pass reformats the raw characters and
            // separators from a previous pass never pile up.
            var textString = editable.toString().replace(separator, "")

            // Text longer than 13 raw characters is left exactly as typed, and the callback is not
            // invoked for it.
            if (textString.length <= 13) {
                isFormatting = true
                // Only a 13-character string reaches this branch, for example "1234512345671"
                // becomes "12345", separator, "1234567", separator, "1".
                if (textString.length > 12) {
                    textString = textString.substring(0, 5) + separator + textString.substring(
                        5,
                        12
                    ) + separator + textString.substring(12)
                } else if (textString.length > 5) {
                    // From 6 to 12 characters, one separator goes after the fifth; 5 or fewer
                    // characters are written back unchanged.
                    textString = textString.substring(0, 5) + separator + textString.substring(5)
                }
                editable.replace(0, editable.length, textString)
                // The callback always receives the characters without separators, even when no
                // separator was inserted.
                callback(textString.replace(separator, ""))
                isFormatting = false
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    companion object {
        /**
         * Filled by initTable when the companion is initialised; decode copies and converts it,
         * and the stored array itself is never modified.
         */
        private var table: CharArray? = null
        private var key = '\u0000'
        private val nameBytes = byteArrayOf()

        init {
            initTable()
        }

        private fun initTable() {
            table = charArrayOf('\u3941')
            key = '\u0cf7'
        }

        // Decodes an encoded character sequence into out[0] using the lookup table and key,
        // both first passed through methods resolved at runtime.
        private fun decode(input: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            // state carries the pair index and the two chars into the resolved methods, and its
            // row and column fields are read after those calls.
            val state = ParsedFields()
            var localTable = table
            if (localTable != null) {
                val size = localTable.size
                // Conversion goes into a fresh array so the companion table stays unconverted and
                // the work repeats on each decode call.
                val converted = CharArray(size)
                for (i in 0 until size) {
                    converted[i] = try {
                        val args = arrayOf<Any?>(localTable[i].code)
                        // A cached method is reused when present; otherwise resolve looks it up
                        // with a name from buildName and an Int parameter.
                        var method: Any? = MethodLookup.getCached(1367257159)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                319 - TextUtils.lastIndexOf("", '0'),
                                (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                (3213 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                -283978279,
                                false,
                                buildName(-1, 0, 1),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps failures of the target method, so the cause is
                        // rethrown to surface the original exception.
                        throw e.cause ?: e
                    }
                }
                localTable = converted
            }

            // The key goes through the same cached method id as the table chars, and its code then
            // serves as the column count of the table.
            val keyValue: Char = try {
                val args = arrayOf<Any?>(key.code)
                var method: Any? = MethodLookup.getCached(1367257159)
                if (method == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    method = MethodLookup.resolve(
                        Color.argb(0, 0, 0, 0) + 320,
                        TextUtils.indexOf("", "") + 6,
                        (3214 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                        -283978279,
                        false,
                        buildName(-1, 0, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves the last char without a partner, so it only has the offset
            // subtracted; with length 1, pairEnd is 0 and the pair loop is skipped.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (input[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.firstChar = input[state.index]
                    state.secondChar = input[state.index + 1]
                    // Two identical chars are not looked up in the table; each just has the offset
                    // subtracted.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - offset).toChar()
                        result[state.index + 1] = (state.secondChar.code - offset).toChar()
                    } else {
                        val position: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, keyValue.code, state, state, keyValue.code, state,
                                state, keyValue.code, state, state, keyValue.code, state
                            )
                            var method: Any? = MethodLookup.getCached(-171403031)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = MethodLookup.resolve(
                                    112 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                    1269103991,
                                    false,
                                    buildName(-1, 0, 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the resolved method's value equals secondColumn, the first output
                        // index comes from another resolved method and the second from the usual
                        // row-major formula.
                        if (position == state.secondColumn) {
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, keyValue.code, keyValue.code, state, state,
                                    keyValue.code, keyValue.code, state, keyValue.code, state
                                )
                                var method: Any? = MethodLookup.getCached(-269196218)
                                if (method == null) {
                                    method = MethodLookup.resolve(
                                        TextUtils.indexOf("", "", 0) + 302,
                                        5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                        (TextUtils.getTrimmedLength("") + 17106).toChar(),
                                        1368916440,
                                        false,
                                        buildName(-1, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index into the table, for example with keyValue code 5,
                            // row 2 and column 3 give 2 * 5 + 3 = 13.
                            val secondIndex = state.secondRow * keyValue.code + state.secondColumn
                            result[state.index] = localTable!![firstIndex]
                            result[state.index + 1] = localTable[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left with wraparound; adding
                            // keyValue - 1 keeps the sum non-negative, so column 0 of 5 becomes (0
                            // + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + keyValue.code - 1) % keyValue.code
                            state.secondColumn = (state.secondColumn + keyValue.code - 1) % keyValue.code
                            val firstIndex = state.firstRow * keyValue.code + state.firstColumn
                            val secondIndex = state.secondRow * keyValue.code + state.secondColumn
                            result[state.index] = localTable!![firstIndex]
                            result[state.index + 1] = localTable[secondIndex]
                        } else {
                            // Different rows: the two chars keep their rows and swap columns,
                            // taking the opposite corners of their rectangle.
                            val firstIndex = state.firstRow * keyValue.code + state.secondColumn
                            val secondIndex = state.secondRow * keyValue.code + state.firstColumn
                            result[state.index] = localTable!![firstIndex]
                            result[state.index + 1] = localTable[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR is applied after substitution to every char, including an odd trailing one.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // The caller reads the string from out[0] and casts it.
            out[0] = String(result)
        }

        // Builds a method name from the byte deltas in nameBytes.
        private fun buildName(start: Short, count: Byte, base: Byte): String {
            // count must be 0 or negative; with count 0 the size is 1, and a positive count gives
            // a negative size that makes ByteArray throw.
            val size = 1 - count * 2
            val source = nameBytes
            // The first byte is 120 - base; each later byte adds the delta read from source at the
            // next position, starting at start + 5.
            var value = 120 - base
            var position = start + 4
            val bytes = ByteArray(size)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                // With size 1 the loop returns right after writing the first byte, so source is
                // not read.
                if (++i == size) {
                    // Each byte is masked to its unsigned value, so chars fall in the range 0 to
                    // 255.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += source[position]
            }
        }
    }
}
