/*
 * Keeps a mobile-number field starting with a two-character prefix (defaultText) and no longer
 * than eleven characters, and reports the resulting text to onChange after each change. Focus
 * changes add the prefix to an empty field and clear a field that holds only the prefix.
 * onTextChanged rewrites pasted text, repairs edits inside the prefix and trims text that runs
 * past the limit. Every rewrite goes through updateText, which detaches this watcher while it sets
 * the text. The prefix is produced once per instance by the companion's decodeString, which
 * depends on the companion init having already set charTable and fillerChar.
 */
package app.com.brd.utils

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CipherState
import cipher.MethodCache
import com.google.android.material.textfield.TextInputEditText
import java.lang.reflect.Method

class PrefilledMobileNumberWatcher(
    private val editText: TextInputEditText,
    private val onChange: (String) -> Unit
) : BaseTextWatcher() {

    /**
     * decodeString writes its result into the one-slot output array. len is 2 - Color.green(0) = 2
     * - 0 = 2, so the prefix has two characters, which matches the cursor position of 2 in
     * setDefaultText.
     */
    private val defaultText = run {
        val output = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf('\u0002', '\u0001'),
            2 - Color.green(0),
            (((Process.getThreadPriority(0) + 20) shr 6) + 124).toByte(),
            output
        )
        (output[0] as String).intern()
    }
    /**
     * This limit is the prefix length of 2 plus the 9 characters kept from a paste.
     */
    private val maxLimit = 11

    init {
        // A view holds only one focus listener, so this replaces any listener set earlier. The
        // constructor does not register the watcher for text changes; updateText adds it each time
        // it runs.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // isBlank also matches whitespace-only text, so such text is replaced by the
                // prefix as well.
                if (editText.text.toString().isBlank()) {
                    setDefaultText()
                }
            } else {
                // Leaving the field with only the prefix clears it, so a field nobody typed into
                // stays empty.
                if (editText.text.toString() == defaultText) {
                    updateText("", 0)
                }
            }
        }
    }

    /**
     * count is the number of characters just inserted at start; a pure deletion arrives with count
     * 0.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // More than one inserted character is handled as a paste. The whole field becomes the
        // prefix plus the last nine inserted characters, and any text that was already there is
        // dropped.
        if (count > 1) {
            val pastedNumber = getPastedNumber(s, start, count)
            updateText(pastedNumber, pastedNumber.length)
        } else if (start < 2) {
            // This branch handles an edit starting at position 0 or 1, inside the prefix. If the
            // text is now shorter than two characters, the prefix is restored; otherwise the
            // character at start is taken out again, so a digit typed at position 1 is removed.
            var text = if (s.length < 2) {
                defaultText
            } else {
                StringBuilder(s).apply {
                    deleteCharAt(start)
                }.toString()
            }
            // The cursor is placed at the end of the repaired text.
            updateText(text, text.length)
        }

        // The text is read again from editText because the branches above may have replaced it.
        val text = editText.text.toString()
        if (text.length > maxLimit) {
            // Example: a twelfth character typed at start 11 gives a 12-character text, which is
            // cut to 11, with the cursor at min(11 + 1, 11) = 11.
            updateText(text.take(maxLimit), start.plus(1).coerceAtMost(maxLimit))
        }
        // This runs after every change, including changes that needed no rewrite, and it reports
        // the field's final text rather than s.
        onChange(editText.text.toString())
    }

    /**
     * Example: pasting the 13 characters 0123456789012 keeps 456789012, which gives an
     * 11-character result. A paste shorter than nine characters is kept whole, so the result can
     * be shorter than 11.
     */
    private fun getPastedNumber(text: CharSequence, start: Int, count: Int): String {
        return text.subSequence(start, start + count).toString()
            .run {
                defaultText + takeLast(9)
            }
    }

    private fun setDefaultText() {
        // A cursor position of 2 is just after the prefix.
        updateText(defaultText, 2)
    }

    private fun updateText(text: String, selection: Int) {
        editText.apply {
            // Detaching first stops setText from calling onTextChanged again, which would
            // otherwise recurse through updateText.
            removeTextChangedListener(this@PrefilledMobileNumberWatcher)
            setText(text)
            // The selection must not exceed the new text's length; every caller passes at most
            // text.length.
            setSelection(selection)
            // Re-adding the watcher here also attaches it if the caller never did.
            addTextChangedListener(this@PrefilledMobileNumberWatcher)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
    /**
     * The companion is initialized when the class loads, so its init runs before any instance
     * computes defaultText.
     */
    companion object {

        private const val KEY_SEED = 45
        /**
         * initCharTables sets this. When it is non-null, decodeString maps each char through a
         * resolved method and uses the result as its lookup grid.
         */
        private var charTable: CharArray? = null
        /**
         * decodeString maps this through the same method, and the mapped char code becomes the
         * grid width, which is the row stride.
         */
        private var fillerChar = '\u0000'

        // bytes read by decodeText
        private val encodedData = byteArrayOf()

        init {
            // This must run before decodeString reads charTable or fillerChar.
            initCharTables()
        }

        // Decodes an obfuscated string with a pair cipher over charTable, then xors each char
        private fun decodeString(input: CharArray, len: Int, secret: Byte, output: Array<Any?>) {
            // state carries the pair index, the current pair of chars, and the row and column
            // values read below; this same instance is passed to the resolved methods.
            val state = CipherState()
            var table = charTable
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (position in table.indices) {
                    val decoded: Char
                    try {
                        val args = arrayOf<Any?>(table[position].code)
                        // MethodCache returns a Method for an id, or null. On null, the method is
                        // resolved and then invoked statically with a null receiver and the char
                        // code as its argument.
                        var method = MethodCache.getCachedMethod(1367257159)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodCache.resolveMethod(
                                ExpandableListView.getPackedPositionChild(0L) + 321,
                                7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (3213 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                -283978279,
                                false,
                                decodeText(-1, 2, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        decoded = (method as Method).invoke(null, *args) as Char
                    } catch (th: Throwable) {
                        // Method.invoke wraps whatever the target throws in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception.
                        throw th.cause ?: th
                    }
                    decodedTable[position] = decoded
                }
                // With the empty array set by initCharTables, the loop above runs zero times and
                // table stays empty.
                table = decodedTable
            }

            val fillerValue: Char
            try {
                val args = arrayOf<Any?>(fillerChar.code)
                var method = MethodCache.getCachedMethod(1367257159)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val length = PointF.length(0.0f, 0.0f)
                    method = MethodCache.resolveMethod(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 320,
                        6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 3213).toChar(),
                        -283978279,
                        false,
                        decodeText(-1, 2, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                fillerValue = (method as Method).invoke(null, *args) as Char
            } catch (th: Throwable) {
                throw th.cause ?: th
            }

            // For an odd len, the last input char has no partner and is only reduced by secret.
            // Example: len 3 gives pairLength 2 and result[2] = input[2] - secret.
            val result = CharArray(len)
            val pairLength: Int
            if (len % 2 != 0) {
                pairLength = len - 1
                result[pairLength] = (input[pairLength].code - secret).toChar()
            } else {
                pairLength = len
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.firstChar = input[state.index]
                    state.secondChar = input[state.index + 1]
                    // When both chars of a pair are equal, each is only reduced by secret, with no
                    // table lookup.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - secret).toChar()
                        result[state.index + 1] = (state.secondChar.code - secret).toChar()
                    } else {
                        val column: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, fillerValue.code,
                                state, state, fillerValue.code,
                                state, state, fillerValue.code,
                                state, state, fillerValue.code,
                                state
                            )
                            var method = MethodCache.getCachedMethod(-171403031)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                method = MethodCache.resolveMethod(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 112,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                                    1269103991,
                                    false,
                                    decodeText(-1, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            // The returned column is compared with state.secondColumn to choose
                            // among the three lookups below.
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        if (column == state.secondColumn) {
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, fillerValue.code, fillerValue.code,
                                    state, state, fillerValue.code, fillerValue.code,
                                    state, fillerValue.code, state
                                )
                                var method = MethodCache.getCachedMethod(-269196218)
                                if (method == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = MethodCache.resolveMethod(
                                        302 - ExpandableListView.getPackedPositionGroup(0L),
                                        7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                        (View.MeasureSpec.getSize(0) + 17106).toChar(),
                                        1368916440,
                                        false,
                                        decodeText(-1, 3, 0),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                            // A grid cell's index is row * width + column, where width is
                            // fillerValue's code; for example width 5, row 2 and column 3 give 13.
                            val secondIndex = state.secondRow * fillerValue.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: shift both columns one step back
                            state.firstColumn = (state.firstColumn + fillerValue.code - 1) % fillerValue.code
                            // Adding width - 1 before the modulo steps back one column with
                            // wraparound: width 5 and column 0 give (0 + 4) % 5 = 4.
                            state.secondColumn = (state.secondColumn + fillerValue.code - 1) % fillerValue.code
                            val firstIndex = state.firstRow * fillerValue.code + state.firstColumn
                            val secondIndex = state.secondRow * fillerValue.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: swap the columns
                            val firstIndex = state.firstRow * fillerValue.code + state.secondColumn
                            // Each char keeps its own row and takes the other char's column.
                            val secondIndex = state.secondRow * fillerValue.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            for (position in 0 until len) {
                // Every char, paired or not, is xored after the lookups.
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            // The string is handed back through output[0] rather than as a return value.
            output[0] = String(result)
        }

        private fun initCharTables() {
            // charTable becomes an empty array, not null, so decodeString enters its mapping
            // branch but has nothing to map.
            charTable = charArrayOf()
            fillerChar = '\u0cf4'
        }

        /**
         * Builds an ISO-8859-1 string of 1 - size * 4 bytes. The first byte is base + 117, and
         * each later byte is the previous value minus the encodedData byte at the next position,
         * starting at start + 5. With size 0 the array holds one byte, and the method returns
         * before it reads encodedData.
         */
        private fun decodeText(start: Byte, base: Short, size: Byte): String {
            var value = base + 117
            var position = start + 4
            val scaledSize = size * 4
            val data = encodedData
            val bytes = ByteArray(1 - scaledSize)
            val last = 0 - scaledSize
            var index = -1
            if (data == null) {
                index = -1
                value = -position + value
            }
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                // The method returns as soon as the byte at index last is written, so bytes is
                // filled exactly.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -data[position] + value
            }
        }
    }
}
