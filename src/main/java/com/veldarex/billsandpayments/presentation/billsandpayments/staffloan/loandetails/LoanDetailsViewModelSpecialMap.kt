/*
 * Turns a Flow<Int> into a Flow<Boolean>: each upstream integer is passed downstream as whether it
 * equals 1. Every call to collect wraps the downstream collector in a new Collector, so nothing is
 * shared between collections and nothing is buffered. The Collector's companion also holds two
 * private helpers that share its mutable fields. decodeString rebuilds a character array by
 * walking the input two characters at a time and writes the resulting String into result[0]. Along
 * the way it fetches helper methods through MethodRegistry, creating each one only when the cache
 * misses, and decodeName builds the method names that those creations need.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import reflection.CipherState
import reflection.MethodRegistry
import java.lang.reflect.Method

/**
 * Cold flow: nothing runs until collect is called, and each collect starts its own collection of
 * upstream.
 */
class LoanDetailsViewModelSpecialMap(
    private val upstream: Flow<Int>
) : Flow<Boolean> {
    /**
     * Suspends until upstream completes. Any exception thrown by upstream or by the downstream
     * emit leaves collect to the caller unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector))
    }

    /**
     * Sits between the two flows and holds only the downstream collector.
     */
    private class Collector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<Int> {
        /**
         * Only an exact 1 maps to true. For example 1 gives true, while 0, 2 and -1 all give
         * false.
         */
        override suspend fun emit(value: Int) {
            downstream.emit(value == 1)
        }

        /**
         * These fields belong to the class, so every Collector instance in every collection reads
         * and writes the same values.
         */
        companion object {
            /**
             * decodeName reads its per-character deltas from this array, starting after the
             * computed start position.
             */
            private val encodedBytes: ByteArray = byteArrayOf()
            private val stepSize: Int = 32
            /**
             * Read with fixed offsets and taken modulo 128 to set nextSequence. For a non-negative
             * value the result stays in 0..127.
             */
            private var sequenceCounter = 0
            private var nextSequence = 1
            private var frameCounter = 0
            private var frameIndex = 1
            /**
             * When non-null, each entry is mapped into a fresh copy and this field is left as it
             * is. When null, the mapping is skipped, and any pair branch that reads table!! throws
             * NullPointerException.
             */
            private var lookupTable: CharArray? = charArrayOf()
            /**
             * Passed through the same reflected mapping to produce key. key.code then acts as the
             * row width of the grid, so a cell sits at row * key.code + column.
             */
            private var keyChar = '\u0cf3'

            // Decodes an obfuscated character sequence and stores the result in result[0].
            private fun decodeString(input: CharArray, length: Int, shift: Byte, result: Array<Any?>) {
                // Holds the cursor (index), the current pair (first, next) and the grid fields
                // (row, column, second, width). The reflected helpers below receive this object,
                // and the shown code never assigns the grid fields itself.
                val state = CipherState()
                var table: CharArray? = lookupTable
                if (table != null) {
                    val tableSize = table.size
                    // Writing into a copy means repeated calls always start from the same stored
                    // table.
                    val decodedTable = CharArray(tableSize)
                    for (position in 0 until tableSize) {
                        val entry = table[position]
                        decodedTable[position] = try {
                            // The method is looked up by id first. The arguments to createMethod
                            // are computed from platform calls only when the cache misses.
                            var method: Any? = MethodRegistry.getCachedMethod(1367257159)
                            if (method == null) {
                                val methodId = TextUtils.lastIndexOf("", '0') + 321
                                val methodArg = 6 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val methodChar =
                                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3212).toChar()
                                val indexSeed: Byte = 0
                                val lengthSeed: Byte = indexSeed
                                method = MethodRegistry.createMethod(
                                    methodId,
                                    methodArg,
                                    methodChar,
                                    -283978279,
                                    false,
                                    decodeName(indexSeed, lengthSeed, (lengthSeed + 2).toByte()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, entry.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException. Rethrowing its cause surfaces the
                            // original exception, and falling back to e covers failures that have
                            // no cause.
                            throw e.cause ?: e
                        }
                    }
                    table = decodedTable
                }
                // Uses the same cached id as the table mapping, so one method maps both the table
                // entries and keyChar.
                val key: Char = try {
                    var method: Any? = MethodRegistry.getCachedMethod(1367257159)
                    if (method == null) {
                        val methodId = 320 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val methodArg =
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val methodChar =
                            ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 3213).toChar()
                        val indexSeed: Byte = 0
                        val lengthSeed: Byte = indexSeed
                        method = MethodRegistry.createMethod(
                            methodId,
                            methodArg,
                            methodChar,
                            -283978279,
                            false,
                            decodeName(indexSeed, lengthSeed, (lengthSeed + 2).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, keyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // output has exactly length slots, so input must hold at least length characters.
                val output = CharArray(length)
                val pairLimit: Int
                // An odd length leaves one character outside the pairs. In the branch where
                // pairLimit = length - 1, length 5 gives pairLimit 4, output[4] = input[4] -
                // shift, and the loop then covers indices 0..3.
                if (length % 2 != 0) {
                    val counter = sequenceCounter + 17
                    nextSequence = counter % 128
                    if (counter % 2 == 0) {
                        pairLimit = length + 10
                        output[pairLimit] = (input[pairLimit].code - shift).toChar()
                    } else {
                        pairLimit = length - 1
                        output[pairLimit] = (input[pairLimit].code - shift).toChar()
                    }
                } else {
                    pairLimit = length
                }
                // Runs only when at least one full pair exists. The parity of the offset counter
                // picks whether the walk starts at index 0 or 1.
                if (pairLimit > 1) {
                    val counter = sequenceCounter + 3
                    nextSequence = counter % 128
                    state.index = if (counter % 2 == 0) 1 else 0

                    while (state.index < pairLimit) {
                        nextSequence = (sequenceCounter + 77) % 128
                        state.first = input[state.index]
                        state.next = input[state.index + 1]
                        // Identical characters skip the grid and are each shifted down by shift.
                        // With shift 3, the pair 'e','e' becomes 'b','b'.
                        if (state.first == state.next) {
                            output[state.index] = (state.first.code - shift).toChar()
                            output[state.index + 1] = (state.next.code - shift).toChar()
                        } else {
                            // Gets a code for the pair from a reflected method that receives state
                            // and key.code. Only after this call can row, column, second and width
                            // be read as meaningful values.
                            val pairCode: Int = try {
                                var method: Any? = MethodRegistry.getCachedMethod(-171403031)
                                if (method == null) {
                                    val methodId = android.os.Process.getGidForName("") + 113
                                    val methodArg = ExpandableListView.getPackedPositionChild(0L) + 7
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val methodChar =
                                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                                    val indexSeed: Byte = 0
                                    val lengthSeed: Byte = indexSeed
                                    method = MethodRegistry.createMethod(
                                        methodId,
                                        methodArg,
                                        methodChar,
                                        1269103991,
                                        false,
                                        decodeName(indexSeed, lengthSeed, lengthSeed),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state,
                                    state,
                                    key.code,
                                    state,
                                    state,
                                    key.code,
                                    state,
                                    state,
                                    key.code,
                                    state,
                                    state,
                                    key.code,
                                    state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Three cases follow. A code equal to column needs a second reflected
                            // index. A pair in the same row shifts both columns left by one with
                            // wraparound. Any other pair swaps columns, like the corners of a
                            // rectangle.
                            if (pairCode == state.column) {
                                val tableIndex: Int = try {
                                    var method: Any? = MethodRegistry.getCachedMethod(-269196218)
                                    if (method == null) {
                                        val methodId = TextUtils.getOffsetAfter("", 0) + 302
                                        val methodArg = Drawable.resolveOpacity(0, 0) + 6
                                        val methodChar = (17106 - View.resolveSizeAndState(0, 0, 0)).toChar()
                                        val indexSeed: Byte = 0
                                        val lengthSeed: Byte = indexSeed
                                        method = MethodRegistry.createMethod(
                                            methodId,
                                            methodArg,
                                            methodChar,
                                            1368916440,
                                            false,
                                            decodeName(indexSeed, lengthSeed, (lengthSeed + 3).toByte()),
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
                                        state,
                                        state,
                                        key.code,
                                        key.code,
                                        state,
                                        state,
                                        key.code,
                                        key.code,
                                        state,
                                        key.code,
                                        state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Row width multiplies the row, then the column is added. With
                                // key.code 5, width 2 and column 3 this gives 13.
                                val secondIndex = state.width * key.code + state.column
                                // Both table reads throw IndexOutOfBoundsException if the index
                                // falls outside the mapped table.
                                output[state.index] = table!![tableIndex]
                                output[state.index + 1] = table!![secondIndex]
                            } else if (state.row == state.width) {
                                // Adding key.code - 1 before the modulo keeps the value
                                // non-negative. With key.code 5, column 0 becomes (0 + 4) % 5 = 4,
                                // which wraps to the end of the row.
                                state.second = (state.second + key.code - 1) % key.code
                                state.column = (state.column + key.code - 1) % key.code
                                val firstIndex = state.row * key.code + state.second
                                val secondIndex = state.width * key.code + state.column
                                output[state.index] = table!![firstIndex]
                                output[state.index + 1] = table!![secondIndex]
                            } else {
                                // Each character takes the other's column while keeping its own
                                // row. For example (row 1, col 4) and (row 3, col 0) become cells
                                // 1*k+0 and 3*k+4.
                                val firstIndex = state.row * key.code + state.column
                                val secondIndex = state.width * key.code + state.second
                                output[state.index] = table!![firstIndex]
                                output[state.index + 1] = table!![secondIndex]
                            }
                        }
                        // Steps to the next pair. The loop condition compares against pairLimit,
                        // so a trailing lone character is never read as a first.
                        state.index += 2
                    }
                }

                // A final XOR with a fixed constant is applied to every slot, including the lone
                // tail character set before the loop.
                for (position in 0 until length) {
                    nextSequence = (sequenceCounter + 55) % 128
                    output[position] = (output[position].code xor 13722).toChar()
                }

                // The function returns Unit, so the caller must pass an array with at least one
                // slot and read the String from result[0].
                result[0] = String(output)
            }

            // Builds a method name from the encoded bytes, one character per byte.
            private fun decodeName(indexSeed: Byte, lengthSeed: Byte, valueSeed: Byte): String {
                val source: ByteArray? = encodedBytes
                val size = lengthSeed * 4 + 1
                var position = 3 - indexSeed * 3
                var value = valueSeed + 117
                val bytes = ByteArray(size)
                var index: Int
                // A null source also subtracts the start position from the first value. Either
                // way, writing starts at index 0.
                if (source == null) {
                    index = 0
                    value = -position + value
                } else {
                    index = 0
                }
                // Each pass writes the current value, then advances position before reading the
                // next delta. The first delta therefore comes from the index one past the start.
                while (true) {
                    position++
                    val nextIndex = index + 1
                    bytes[index] = value.toByte()
                    if (nextIndex == size) {
                        // ISO_8859_1 maps each byte to exactly one char in 0..255, so the String's
                        // length equals size.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    // With size above 1 and a null source this throws NullPointerException. A
                    // start position beyond the array throws IndexOutOfBoundsException.
                    val delta = source!![position]
                    index = nextIndex
                    value = -delta + value
                }
            }
        }
    }
}
