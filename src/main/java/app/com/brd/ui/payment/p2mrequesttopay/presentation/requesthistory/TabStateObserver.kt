package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Observes the view model's tab state on behalf of [P2MRequestHistoryFragment].
 */
class TabStateObserver(private val fragment: P2MRequestHistoryFragment) {

    /**
     * Suspends while collecting the view model's tabState and passes each emitted value to a
     * P2MRequestHistoryFragmentAddObservers41 built around the same fragment. It returns only when
     * collection finishes, or ends by exception when the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        fragment.viewModel.tabState.collect(P2MRequestHistoryFragmentAddObservers41(fragment))
    }

    /**
     * Holds shared static state for decodeChars and decodeString, so every decode in the process
     * reads the same encodedData, cipherTable and cipherWidth.
     */
    companion object {
        /**
         * Holds the deltas that decodeString walks. Index 1 is read on every method lookup below
         * to derive the start bound and the offset.
         */
        private val encodedData = byteArrayOf()
        private val KEY_SEED = 33
        private var altCounterA = 0
        private var altCounterB = 1
        private var altCounterC = 0
        private var altCounterD = 1
        /**
         * Holds the grid of characters that pairs are looked up in. Each entry is first passed
         * through a reflected char mapping, and a cell is addressed as row * columns + col.
         */
        private var cipherTable: CharArray? = charArrayOf()
        /**
         * Passed through the same reflected char mapping as the table entries. The resulting code
         * is used as the column count of the grid.
         */
        private var cipherWidth = '\u0cf3'

        /**
         * Decodes [type] with a pair cipher over [cipherTable] and stores the string in result[0].
         */
        private fun decodeChars(type: CharArray, arbitraryNumber: Int, key: Byte, result: Array<Any?>) {
            // Scratch record passed to the reflected helpers. It carries the current pair index,
            // both characters and the row and column fields that the branches below read.
            val letterMappings = ParsedFields()
            var table = cipherTable
            // If the table is null, the per-entry mapping is skipped and table stays null.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    altCounterB = (altCounterA + 109) % 128
                    val encodedChar = table[i]
                    decodedTable[i] = try {
                        // On a cache miss, resolveMethod is called with values computed from
                        // platform calls. On an ordinary device these give 320, 6 and char 3213:
                        // positive friction gives 321 - 1, and positive uptime gives 7 - 1.
                        var method = MethodLookup.getCachedMethod(1367257159)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val shift = encodedData[1]
                            val start = (-shift).toByte()
                            method = MethodLookup.resolveMethod(
                                321 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                7 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (TextUtils.indexOf("", "", 0) + 3213).toChar(),
                                -283978279,
                                false,
                                decodeString(start.toShort(), (start + 1).toByte().toShort(), shift),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, encodedChar.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exceptions in InvocationTargetException.
                        // Rethrowing the cause lets the helper's own exception reach the caller.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            val width = cipherWidth
            val columns: Char = try {
                var method = MethodLookup.getCachedMethod(1367257159)
                if (method == null) {
                    // Uses the same cache id as the table mapping above. Assuming axisFromString
                    // returns -1 for an unknown name and the key-repeat delay and edge slop are
                    // below 65536, this call gets the same 320, 6 and 3213 arguments.
                    val nameStart = MotionEvent.axisFromString("") + 321
                    val nameLength = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val nameKey = ((ViewConfiguration.getEdgeSlop() shr 16) + 3213).toChar()
                    val shift = encodedData[1]
                    val start = (-shift).toByte()
                    method = MethodLookup.resolveMethod(
                        nameStart, nameLength, nameKey, -283978279, false,
                        decodeString(start.toShort(), (start + 1).toByte().toShort(), shift),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, width.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output buffer of arbitraryNumber chars. With an odd length, the last char has no
            // partner and is only shifted down by key. For example, arbitraryNumber 5 gives
            // pairLength 4, and index 4 becomes type[4] - key.
            val alignedType = CharArray(arbitraryNumber)
            val pairLength: Int
            if (arbitraryNumber % 2 != 0) {
                pairLength = arbitraryNumber - 1
                alignedType[pairLength] = (type[pairLength].code - key).toChar()
            } else {
                pairLength = arbitraryNumber
            }
            // Pairs are handled only when at least two chars remain. A length of 0 or 1 skips
            // straight to the final XOR pass.
            if (pairLength > 1) {
                letterMappings.index = 0
                while (letterMappings.index < pairLength) {
                    letterMappings.first = type[letterMappings.index]
                    letterMappings.second = type[letterMappings.index + 1].code
                    // A pair whose two chars are equal is not looked up in the grid. Both chars
                    // are just shifted down by key.
                    if (letterMappings.first.code == letterMappings.second) {
                        alignedType[letterMappings.index] = (letterMappings.first.code - key).toChar()
                        alignedType[letterMappings.index + 1] = (letterMappings.second - key).toChar()
                    } else {
                        // The reflected helper receives letterMappings and the column count and
                        // returns an int that is compared with col2. The row1, col1, row2 and col2
                        // fields are read after this call without being assigned anywhere in this
                        // method.
                        val column: Int = try {
                            var method = MethodLookup.getCachedMethod(-171403031)
                            if (method == null) {
                                // With zero arguments, combineMeasuredStates, getDefaultSize and
                                // resolveSizeAndState all return 0, so the lookup gets 112, 6 and
                                // char 0.
                                val nameStart = 112 - View.combineMeasuredStates(0, 0)
                                val nameLength = View.getDefaultSize(0, 0) + 6
                                val nameKey = View.resolveSizeAndState(0, 0, 0).toChar()
                                val start = (-encodedData[1]).toByte()
                                val end = (start + 1).toByte()
                                method = MethodLookup.resolveMethod(
                                    nameStart, nameLength, nameKey, 1269103991, false,
                                    decodeString(start.toShort(), end.toShort(), (end + 3).toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                *arrayOf<Any?>(
                                    letterMappings,
                                    letterMappings,
                                    columns.code,
                                    letterMappings,
                                    letterMappings,
                                    columns.code,
                                    letterMappings,
                                    letterMappings,
                                    columns.code,
                                    letterMappings,
                                    letterMappings,
                                    columns.code,
                                    letterMappings
                                )
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column equals col2, the first output cell comes from
                        // another reflected helper. The second cell is computed directly.
                        if (column == letterMappings.col2) {
                            // Same column
                            altCounterB = (altCounterA + 51) % 128
                            val firstPosition: Int = try {
                                var method = MethodLookup.getCachedMethod(-269196218)
                                if (method == null) {
                                    // With a jump-tap timeout below 65536, with indexOf returning
                                    // -1 for a char not found in the empty string, and with the
                                    // packed type of 0L being 0, this lookup gets 302, 6 and char
                                    // 17106.
                                    val nameStart = 302 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                    val nameLength = 5 - TextUtils.indexOf("", '0')
                                    val nameKey = (ExpandableListView.getPackedPositionType(0L) + 17106).toChar()
                                    val start = (-encodedData[1]).toByte()
                                    val end = (start + 1).toByte()
                                    method = MethodLookup.resolveMethod(
                                        nameStart, nameLength, nameKey, 1368916440, false,
                                        decodeString(start.toShort(), end.toShort(), end),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    *arrayOf<Any?>(
                                        letterMappings,
                                        letterMappings,
                                        columns.code,
                                        columns.code,
                                        letterMappings,
                                        letterMappings,
                                        columns.code,
                                        columns.code,
                                        letterMappings,
                                        columns.code,
                                        letterMappings
                                    )
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index. For example, with 5 columns, row2 = 2 and col2 = 3
                            // give 2 * 5 + 3 = 13.
                            val secondPosition = letterMappings.row2 * columns.code + letterMappings.col2
                            alignedType[letterMappings.index] = table!![firstPosition]
                            alignedType[letterMappings.index + 1] = table!![secondPosition]
                        } else if (letterMappings.row1 == letterMappings.row2) {
                            // Same row: shift both columns back by one
                            altCounterB = (altCounterA + 67) % 128
                            // Moves each column one step left and wraps around. Adding columns
                            // before subtracting 1 keeps the value non-negative: with 5 columns,
                            // col 0 becomes (0 + 5 - 1) % 5 = 4.
                            letterMappings.col1 = (letterMappings.col1 + columns.code - 1) % columns.code
                            letterMappings.col2 = (letterMappings.col2 + columns.code - 1) % columns.code
                            // Both cells stay on their shared row, so only the shifted columns
                            // change the index.
                            val firstPosition = letterMappings.row1 * columns.code + letterMappings.col1
                            val secondPosition = letterMappings.row2 * columns.code + letterMappings.col2
                            alignedType[letterMappings.index] = table!![firstPosition]
                            alignedType[letterMappings.index + 1] = table!![secondPosition]
                        } else {
                            // Rectangle: swap the columns
                            val firstPosition = letterMappings.row1 * columns.code + letterMappings.col2
                            // Each char takes the other char's column on its own row. For example,
                            // with 5 columns, (row1 1, col1 0) and (row2 3, col2 2) give indices 1
                            // * 5 + 2 = 7 and 3 * 5 + 0 = 15.
                            val secondPosition = letterMappings.row2 * columns.code + letterMappings.col1
                            alignedType[letterMappings.index] = table!![firstPosition]
                            alignedType[letterMappings.index + 1] = table!![secondPosition]
                        }
                    }
                    // Advances by whole pairs. Because pairLength is even, index + 1 never reaches
                    // past the unpaired tail.
                    letterMappings.index += 2
                }
            }
            // Every output char, including the unpaired tail, is XORed with 0x359a before the
            // string is built.
            for (i in 0 until arbitraryNumber) {
                altCounterA = (altCounterB + 85) % 128
                alignedType[i] = (alignedType[i].code xor 0x359a).toChar()
            }
            // The string is returned through the caller's array slot rather than a return value.
            // The caller must supply an array of at least one element.
            result[0] = String(alignedType)
        }

        /**
         * Expands a run of [encodedData] deltas into a Latin-1 string.
         */
        private fun decodeString(startingIndex: Short, endingIndex: Short, offset: Byte): String {
            // Builds endingIndex * 2 + 1 bytes. The first byte is 120 - offset, and each later
            // byte subtracts the next delta, read from startingIndex + 5 onward. For example,
            // endingIndex 3 yields 7 bytes using deltas at startingIndex + 5 through startingIndex
            // + 10.
            val data: ByteArray? = encodedData
            var value = 120 - offset
            var index = startingIndex + 4
            val length = endingIndex * 2 + 1
            val bytes = ByteArray(length)
            var position = 0
            if (data == null) {
                value = index + -length
            }
            while (true) {
                val next = position + 1
                // Each running value is truncated to a byte. Sums outside -128..127 wrap around
                // rather than fail.
                bytes[position] = value.toByte()
                // The index is incremented before the read, so the delta at startingIndex + 4
                // itself is never used.
                index++
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char from 0 to 255, so a negative
                    // byte such as -1 becomes char 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = data!![index]
                position = next
                value += -step
            }
        }
    }
}
