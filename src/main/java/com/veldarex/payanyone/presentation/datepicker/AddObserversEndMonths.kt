/*
 * Connects the date picker's end-date month list to a flow collector. Its companion rebuilds
 * strings from a character table by passing characters through methods that MethodLookup returns.
 * collectEndMonths reads the fragment's end-date view model, takes its months StateFlow and
 * suspends while an EndMonthsCollector bound to the same fragment receives each list. The
 * companion holds mutable counters shared by every call; each step moves a counter forward modulo
 * 128, and the parity of the sum picks a branch. decodeString supplies names to createMethod, and
 * decryptString writes its result into output[0] rather than returning it.
 */
package com.veldarex.payanyone.presentation.datepicker

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.reflect.IntHolder2
import reflect.MethodLookup

import com.veldarex.shared.components.datepicker.Month

import java.lang.reflect.Method

import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the fragment so the collection started here and the collector it creates work on the same
 * screen; collectEndMonths must run in a coroutine because it suspends.
 */
internal class AddObserversEndMonths(private val fragment: DatePickerFragment) {
    companion object Companion {
        /**
         * Byte table that decodeString sums through; index 3 also seeds the arguments passed to
         * decodeString.
         */
        private val decodeTable: ByteArray = byteArrayOf()
        private val decodeKey: Int = 179
        /**
         * Source characters for decryptString; each call maps the whole array before it takes a
         * slice.
         */
        private var encryptedChars: CharArray = charArrayOf()
        /**
         * stateIndexA and stateIndexB are each set from the other plus a positive step, modulo
         * 128, so both stay in 0..127 and their parities carry over between calls.
         */
        private var stateIndexA: Int = 0
        private var stateIndexB: Int = 1
        private var stackFrameCounter: Int = 0
        private var stackFrameIndex: Int = 1

        // Builds a lookup name by accumulating offsets from the byte table.
        private fun decodeString(lengthSeed: Int, startSeed: Short, offsetSeed: Byte): String {
            // Output length is 1 - 3 * lengthSeed, so a seed of -2 gives 7 bytes and a seed of 0
            // gives 1; a positive seed makes ByteArray throw NegativeArraySizeException.
            val length = 1 - lengthSeed * 3
            val table: ByteArray? = decodeTable
            var index = offsetSeed + 4
            // Starting byte value, for example startSeed 3 gives 3 * 2 + 102 = 108.
            var value = startSeed * 2 + 102
            val bytes = ByteArray(length)
            var position = 0
            if (table == null) {
                value += index
            }
            while (true) {
                // index is advanced before it is read, so the first table byte used is offsetSeed
                // + 5.
                index++
                val next = position + 1
                // toByte keeps only the low 8 bits of the running sum.
                bytes[position] = value.toByte()
                // The method returns as soon as length bytes are written, so it reads only length
                // - 1 table entries.
                if (next == length) {
                    // This String constructor takes a high byte of 0, which turns each byte into
                    // the char with code 0..255.
                    return java.lang.String(bytes, 0).toString()
                }
                // Each output byte is the starting value plus the sum of all table bytes read so
                // far.
                value = table!![index] + value
                position = next
            }
        }

        // Rebuilds a string from the encrypted character table through reflectively resolved transforms.
        private fun decryptString(
            params: IntArray,
            flags: ByteArray?,
            reverse: Boolean,
            output: Array<Any?>,
        ) {
            val frameIndexed = 2 % 2
            val cursor = IntHolder2()
            // params gives the slice start, the slice length, the character shift and the rotation
            // amount, in that order.
            val contentStart = params[0]
            val contentLength = params[1]
            val shift = params[2]
            val rotateValue = params[3]
            var chars = encryptedChars
            val mappedChars = CharArray(chars.size)
            // Every table character goes through a one-int method; MethodLookup caches it under a
            // fixed id and builds it only when the cache returns null.
            for (i in chars.indices) {
                val current = chars[i]
                mappedChars[i] = try {
                    val args = arrayOf<Any?>(current.code)
                    var method = MethodLookup.cachedMethod(848394456)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val key = decodeTable[3]
                        val keyLess = (key - 1).toByte()
                        method = MethodLookup.createMethod(
                            78 - Color.argb(0, 0, 0, 0),
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5,
                            ((if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 10756).toChar(),
                            -1929568954,
                            false,
                            decodeString(keyLess.toInt(), (keyLess + 2).toByte().toShort(), (-key).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE),
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the invoked method's own exception reaches
                    // the caller, or rethrows the original exception if there is no cause.
                    throw e.cause ?: e
                }
            }
            chars = mappedChars
            var result = CharArray(contentLength)
            // Copies contentLength characters starting at contentStart; a range past the end of
            // the table throws.
            System.arraycopy(chars, contentStart, result, 0, contentLength)
            // With flags present, a chained pass combines each character with the previously
            // written output character.
            if (flags != null) {
                val step = stateIndexB + 23
                stateIndexA = step % 128
                val filteredChars: CharArray
                var previous: Char
                if (step % 2 != 0) {
                    filteredChars = CharArray(contentLength)
                    cursor.value = 1
                    previous = '\u0001'
                } else {
                    filteredChars = CharArray(contentLength)
                    cursor.value = 0
                    previous = '\u0000'
                }
                while (cursor.value < contentLength) {
                    val loopStep = stateIndexA + 93
                    stateIndexB = loopStep % 128
                    val loopParity = loopStep % 2
                    // The flag byte at each position selects the method: a flag of 1 uses the
                    // method cached under one id, and any other value uses the method cached under
                    // a different id.
                    if (flags[cursor.value].toInt() == 1) {
                        val flagStep = stateIndexA + 111
                        stateIndexB = flagStep % 128
                        if (flagStep % 2 == 0) {
                            val index = cursor.value
                            val current = result[cursor.value]
                            val decoded = try {
                                val args = arrayOf<Any?>(current.code, previous.code)
                                var method = MethodLookup.cachedMethod(-712647920)
                                if (method == null) {
                                    val elapsed = SystemClock.elapsedRealtimeNanos()
                                    val key = decodeTable[3]
                                    val keyLess = (key - 1).toByte()
                                    method = MethodLookup.createMethod(
                                        485 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                        6 - (Process.myTid() shr 22),
                                        (33512 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                        1810480782,
                                        false,
                                        decodeString(keyLess.toInt(), keyLess.toShort(), (-key).toByte()),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            filteredChars[index] = decoded
                            throw NullPointerException()
                        }
                        val index = cursor.value
                        val current = result[cursor.value]
                        filteredChars[index] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = MethodLookup.cachedMethod(-712647920)
                            if (method == null) {
                                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val key = decodeTable[3]
                                val keyLess = (key - 1).toByte()
                                method = MethodLookup.createMethod(
                                    485 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                                    (33511 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                    1810480782,
                                    false,
                                    decodeString(keyLess.toInt(), keyLess.toShort(), (-key).toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val afterStep = stateIndexA + 21
                        stateIndexB = afterStep % 128
                        val afterParity = afterStep % 2
                    } else {
                        // Non-1 flags use the two-int method cached under its own id, with the
                        // same current and previous character codes.
                        val index = cursor.value
                        val current = result[cursor.value]
                        filteredChars[index] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = MethodLookup.cachedMethod(2099920266)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                method = MethodLookup.createMethod(
                                    72 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                                    (18001 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Chains forward: the next position is combined with this output character, so
                    // a change at one position affects every later one.
                    previous = filteredChars[cursor.value]
                    // This loop changes cursor.value only through this call, which receives the
                    // same IntHolder2 as both arguments.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodLookup.cachedMethod(541561906)
                        if (method == null) {
                            val key = decodeTable[3]
                            method = MethodLookup.createMethod(
                                View.combineMeasuredStates(0, 0) + 460,
                                6 - View.combineMeasuredStates(0, 0),
                                (54378 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                -1641287252,
                                false,
                                decodeString((key - 1).toByte().toInt(), key.toShort(), (-key).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = filteredChars
            }
            // Rotates left by rotateValue: "abcde" with rotation 2 becomes "cdeab"; rotateValue
            // must not exceed contentLength or the copies throw.
            if (rotateValue > 0x0) {
                val tempArray = CharArray(contentLength)
                System.arraycopy(result, 0, tempArray, 0, contentLength)
                System.arraycopy(tempArray, 0, result, contentLength - rotateValue, rotateValue)
                System.arraycopy(tempArray, rotateValue, result, 0, contentLength - rotateValue)
            }
            // Reverses the working characters, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(contentLength)
                cursor.value = 0
                while (cursor.value < contentLength) {
                    reversed[cursor.value] = result[contentLength - cursor.value - 1]
                    ++cursor.value
                }
                result = reversed
            }
            // Lowers each character code by the shift, for example 'e' with shift 4 becomes 'a'.
            if (shift > 0x0) {
                cursor.value = 0
                while (cursor.value < contentLength) {
                    val shiftStep = stateIndexA + 73
                    stateIndexB = shiftStep % 128
                    val mod2 = shiftStep % 2
                    result[cursor.value] = result[cursor.value] - params[2]
                    ++cursor.value
                }
            }
            // The caller reads the result from output[0].
            output[0x0] = String(result)
        }
    }

    /**
     * Suspends for as long as the months flow is collected; a StateFlow collection ends only when
     * the coroutine is cancelled.
     */
    suspend fun collectEndMonths() {
        val frame = 2 % 2
        // Moves the shared counters forward modulo 128, keeping their parity in step with the
        // other companion calls.
        val entryStep = stackFrameCounter + 105
        stackFrameIndex = entryStep % 128
        val invokeStep = stackFrameIndex + 95
        stackFrameCounter = invokeStep % 128
        val createStep = stackFrameIndex + 79
        stackFrameCounter = createStep % 128
        if (createStep % 2 != 0) {
            val unreachable = 32 / 0
        }
        // The fragment's end-date view model must be set before this runs; if it is null, an
        // UninitializedPropertyAccessException with an empty message is thrown.
        val model = fragment.endDateViewModel ?: throw UninitializedPropertyAccessException("")
        val months: StateFlow<List<Month>> = model.months
        // Each month list that is emitted, starting with the current one, goes to an
        // EndMonthsCollector bound to this fragment.
        months.collect(EndMonthsCollector(fragment))
    }
}
