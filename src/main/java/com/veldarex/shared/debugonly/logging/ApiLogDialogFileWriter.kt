/*
 * Writes an HTML string to a file in the app's internal files directory, then suspends while
 * ApiLogDialogUpdateTask runs on the main dispatcher with that file and the dialog. The file name
 * is built at runtime by decode in the companion. decode first translates a character grid and its
 * row width through methods resolved by reflection. It then decodes the input two characters at a
 * time by their grid rows and columns, and finally XORs every character. The counters and arrays
 * live in the companion, so every instance shares and mutates them.
 */
package com.veldarex.shared.debugonly.logging

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pairs one dialog with the exact HTML text that write stores, so each instance carries everything
 * a single save needs.
 */
internal class ApiLogDialogFileWriter(private val dialog: ApiLogDialog, private val html: String) {
    /**
     * Only the last step changes dispatcher; creating, writing and closing the file all run on the
     * caller's dispatcher.
     */
    suspend fun write() {
        // With callCount at 1, entry is 70, so stepCount becomes 70 and the even check lets
        // execution continue.
        val entry = callCount + 69
        stepCount = entry % 128
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        val context = dialog.context
        // If the dialog has no context, file is null and File(null, name) resolves the name on its
        // own rather than under the files directory.
        val file = context?.filesDir

        // The length and offset come from platform expressions evaluated at each call, and intern
        // returns the pooled copy of the decoded name.
        val fileName: String = decode(
            charArrayOf(),
            9 - (ViewConfiguration.getTouchSlop() shr 8),
            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 85).toByte()
        ).intern()
        val logFile = File(file, fileName)
        // FileOutputStream without append truncates an existing file, so after write the file
        // holds only this HTML.
        if (!logFile.exists()) {
            logFile.createNewFile()
        }
        val fos: OutputStream = FileOutputStream(
            logFile
        )
        fos.write(html.toByteArray(Charsets.UTF_8))
        fos.close()
        // withContext returns only after the task finishes on the main thread, so write completes
        // after the dialog update.
        withContext(Dispatchers.Main, ApiLogDialogUpdateTask(logFile, dialog))
    }

    companion object {

        private const val KEY = 196

        /**
         * Supplies the per-character deltas that buildName subtracts once it needs more than one
         * character.
         */
        private val NAME_BYTES: ByteArray = byteArrayOf()

        /**
         * These four counters are each advanced as (value + constant) % 128, which keeps them
         * within 0 to 127 after their first update.
         */
        private var decodeCount = 0
        private var decodeStep = 1
        private var stepCount = 0
        private var callCount = 1

        /**
         * Source of the decoding grid; decode translates a copy on every call and leaves this
         * array unchanged.
         */
        private var alphabet = charArrayOf()

        /**
         * Passed through the same reflected translation as the grid characters, and the result is
         * used as the grid's row width.
         */
        private var alphabetWidth = '\u0cf3'

        // Decodes an encoded string by pairs over a grid built from the translated alphabet.
        private fun decode(encoded: CharArray, length: Int, offset: Byte): String {
            // Holds the pair index, the two characters and their row and column fields. It is
            // passed into the reflected helpers and read back by the branches below.
            val state = ParsedFields()
            var grid = alphabet
            val start = decodeCount + 43
            decodeStep = start % 128
            val size = grid.size
            val translated = CharArray(size)
            val next = decodeStep + 83
            decodeCount = next % 128
            for (i in 0 until size) {
                val c = grid[i]
                translated[i] = try {
                    // MethodLookup.get is tried first by numeric id, and resolve runs only when
                    // nothing is found for that id.
                    var method: Any? = MethodLookup.get(1367257159)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            319 - TextUtils.indexOf("", '0'),
                            6 - View.getDefaultSize(0, 0),
                            (3212 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            -283978279,
                            false,
                            buildName(1, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Rethrows the underlying cause, so failures inside the invoked method surface
                    // as their own exception type rather than a reflection wrapper.
                    throw e.cause ?: e
                }
            }
            grid = translated

            val width: Char = try {
                var method: Any? = MethodLookup.get(1367257159)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    method = MethodLookup.resolve(
                        320 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                        (3212 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        -283978279,
                        false,
                        buildName(1, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, alphabetWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves the last character without a partner, so it only has offset
            // subtracted. For length 5, pairEnd is 4, result[4] is set here, and the pairs are 0–1
            // and 2–3.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (encoded[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // A length of 0 or 1 skips pair decoding entirely and goes straight to the XOR step.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1].code
                    // Two identical characters bypass the grid and each have offset subtracted.
                    if (state.first.code == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second - offset).toChar()
                        val count = decodeCount + 89
                        decodeStep = count % 128
                    } else {
                        val column: Int = try {
                            var method: Any? = MethodLookup.get(-171403031)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    111 - TextUtils.indexOf("", '0', 0, 0),
                                    Color.argb(0, 0, 0, 0) + 6,
                                    Color.red(0).toChar(),
                                    1269103991,
                                    false,
                                    buildName(3, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The helper's result is compared with the second column. When they match,
                        // the first position comes from another helper and the second is computed
                        // directly as row times width plus column.
                        if (column == state.secondColumn) {
                            val count = decodeStep + 35
                            decodeCount = count % 128
                            val firstPosition: Int = try {
                                var method: Any? = MethodLookup.get(-269196218)
                                if (method == null) {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    method = MethodLookup.resolve(
                                        View.MeasureSpec.getSize(0) + 302,
                                        7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                        (17105 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                        1368916440,
                                        false,
                                        buildName(0, 0, 0),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code,
                                    state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            result[state.index] = grid[firstPosition]
                            result[state.index + 1] = grid[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // On a shared row, each column moves one place left with wraparound.
                            // Adding width − 1 before the modulo keeps the value non-negative.
                            // With width 5, column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstPosition = state.firstRow * width.code + state.firstColumn
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            result[state.index] = grid[firstPosition]
                            result[state.index + 1] = grid[secondPosition]
                        } else {
                            // Different rows and columns swap their columns. With width 5, first
                            // (row 1, col 2) and second (row 3, col 4) give positions 9 and 17.
                            val firstPosition = state.firstRow * width.code + state.secondColumn
                            val secondPosition = state.secondRow * width.code + state.firstColumn
                            result[state.index] = grid[firstPosition]
                            result[state.index + 1] = grid[secondPosition]
                        }
                    }
                    state.index += 2
                }
            }
            // Every output character, including an odd tail, is XORed with the same constant after
            // pair decoding.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Builds a method name for the reflective lookup, one char per byte.
        private fun buildName(base: Int, start: Int, count: Int): String {
            val size = count * 3 + 1
            val source = NAME_BYTES
            var value = 120 - base
            var position = start * 2 + 4
            val out = ByteArray(size)
            var written = 0
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                if (next == size) {
                    // Masking with 0xff maps each byte to a code from 0 to 255 instead of a
                    // negative value.
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                val delta = source[position]
                position++
                value = -delta + value
                written = next
            }
        }
    }
}
